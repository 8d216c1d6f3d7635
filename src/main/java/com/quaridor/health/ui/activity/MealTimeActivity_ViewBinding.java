/*
 * Wires a MealTimeActivity to its layout. The constructor finds sixteen start/end time TextViews
 * and a save control, stores the TextViews in the activity's fields and gives each view a
 * debounced click listener. All sixteen time views send clicks to the activity's single
 * onViewClicked(View), which must tell them apart by the view passed in. The save control sends
 * clicks to save(View). Each clicked view is also kept in a private field here so that unbind()
 * can remove its listener, and unbind() may run only once.
 */
package com.quaridor.health.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaridor.health.R;

public class MealTimeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, and a later unbind() call uses that null
   * to detect that the bindings were already cleared.
   */
  private MealTimeActivity target;

  /**
   * This and the following view fields each hold one clickable view so unbind() can remove its
   * listener. The constructor writes them, unbind() nulls them, and nothing else reads them.
   */
  private View view2131231206;

  private View view2131231205;

  private View view2131231204;

  private View view2131231203;

  private View view2131231195;

  private View view2131231194;

  private View view2131231202;

  private View view2131231201;

  private View view2131231208;

  private View view2131231207;

  private View view2131231199;

  private View view2131231198;

  private View view2131231197;

  private View view2131231196;

  private View view2131231229;

  private View view2131231228;

  private View view2131231251;

  /**
   * Uses the activity's window decor view as the root, so every id is searched in the whole window
   * tree. The content view must already be set, or the required lookups below throw.
   */
  public MealTimeActivity_ViewBinding(MealTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so the same binding works on any view hierarchy. The target is final
   * because the anonymous listeners below capture it.
   */
  public MealTimeActivity_ViewBinding(final MealTimeActivity target, View source) {
    this.target = target;

    // One local is reused for every lookup. Each block follows the same steps: find the view, cast
    // it into the activity field, remember it here, then attach the listener.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent from source, and its
    // message names this field and method. A layout missing any of these views therefore fails at
    // bind time rather than at the first click.
    view = Utils.findRequiredView(source, R.id.tv_before_meals_start, "field 'tvBeforeMealsStart' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, so changing this widget's type in the
    // layout breaks binding here.
    target.tvBeforeMealsStart = Utils.castView(view, R.id.tv_before_meals_start, "field 'tvBeforeMealsStart'", TextView.class);
    // Kept so unbind() can still reach the view after the activity's field has been nulled.
    view2131231206 = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until a posted
    // reset runs on the main thread, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every time view calls this same handler, so the activity must tell them apart by the id
        // of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_before_meals_end, "field 'tvBeforeMealsEnd' and method 'onViewClicked'");
    target.tvBeforeMealsEnd = Utils.castView(view, R.id.tv_before_meals_end, "field 'tvBeforeMealsEnd'", TextView.class);
    view2131231205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_before_lunch_start, "field 'tvBeforeLunchStart' and method 'onViewClicked'");
    target.tvBeforeLunchStart = Utils.castView(view, R.id.tv_before_lunch_start, "field 'tvBeforeLunchStart'", TextView.class);
    view2131231204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_before_lunch_end, "field 'tvBeforeLunchEnd' and method 'onViewClicked'");
    target.tvBeforeLunchEnd = Utils.castView(view, R.id.tv_before_lunch_end, "field 'tvBeforeLunchEnd'", TextView.class);
    view2131231203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The after-dinner views are bound before the before-dinner ones. Each block is independent,
    // so this order has no effect on the result.
    view = Utils.findRequiredView(source, R.id.tv_after_dinner_start, "field 'tvAfterDinnerStart' and method 'onViewClicked'");
    target.tvAfterDinnerStart = Utils.castView(view, R.id.tv_after_dinner_start, "field 'tvAfterDinnerStart'", TextView.class);
    view2131231195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_after_dinner_end, "field 'tvAfterDinnerEnd' and method 'onViewClicked'");
    target.tvAfterDinnerEnd = Utils.castView(view, R.id.tv_after_dinner_end, "field 'tvAfterDinnerEnd'", TextView.class);
    view2131231194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_before_dinner_start, "field 'tvBeforeDinnerStart' and method 'onViewClicked'");
    target.tvBeforeDinnerStart = Utils.castView(view, R.id.tv_before_dinner_start, "field 'tvBeforeDinnerStart'", TextView.class);
    view2131231202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_before_dinner_end, "field 'tvBeforeDinnerEnd' and method 'onViewClicked'");
    target.tvBeforeDinnerEnd = Utils.castView(view, R.id.tv_before_dinner_end, "field 'tvBeforeDinnerEnd'", TextView.class);
    view2131231201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_before_sleep_start, "field 'tvBeforeSleepStart' and method 'onViewClicked'");
    target.tvBeforeSleepStart = Utils.castView(view, R.id.tv_before_sleep_start, "field 'tvBeforeSleepStart'", TextView.class);
    view2131231208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_before_sleep_end, "field 'tvBeforeSleepEnd' and method 'onViewClicked'");
    target.tvBeforeSleepEnd = Utils.castView(view, R.id.tv_before_sleep_end, "field 'tvBeforeSleepEnd'", TextView.class);
    view2131231207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_after_meals_start, "field 'tvAfterMealsStart' and method 'onViewClicked'");
    target.tvAfterMealsStart = Utils.castView(view, R.id.tv_after_meals_start, "field 'tvAfterMealsStart'", TextView.class);
    view2131231199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_after_meals_end, "field 'tvAfterMealsEnd' and method 'onViewClicked'");
    target.tvAfterMealsEnd = Utils.castView(view, R.id.tv_after_meals_end, "field 'tvAfterMealsEnd'", TextView.class);
    view2131231198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_after_lunch_start, "field 'tvAfterLunchStart' and method 'onViewClicked'");
    target.tvAfterLunchStart = Utils.castView(view, R.id.tv_after_lunch_start, "field 'tvAfterLunchStart'", TextView.class);
    view2131231197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_after_lunch_end, "field 'tvAfterLunchEnd' and method 'onViewClicked'");
    target.tvAfterLunchEnd = Utils.castView(view, R.id.tv_after_lunch_end, "field 'tvAfterLunchEnd'", TextView.class);
    view2131231196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_early_morning_start, "field 'tvEarlyMorningStart' and method 'onViewClicked'");
    target.tvEarlyMorningStart = Utils.castView(view, R.id.tv_early_morning_start, "field 'tvEarlyMorningStart'", TextView.class);
    view2131231229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_early_morning_end, "field 'tvEarlyMorningEnd' and method 'onViewClicked'");
    target.tvEarlyMorningEnd = Utils.castView(view, R.id.tv_early_morning_end, "field 'tvEarlyMorningEnd'", TextView.class);
    view2131231228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The save control is looked up only for its click. No activity field receives it, so unbind()
    // detaches its listener but has no activity field to null for it.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'save'");
    view2131231251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Routes to save(View) instead of onViewClicked, so saving stays separate from the
        // time-view dispatch.
        target.save(v);
      }
    });
  }

  /**
   * Releases the binding. It nulls the activity's view fields and this binder's view references,
   * and removes every listener. The anonymous listeners hold the activity, so removing them stops
   * the views from keeping it reachable.
   */
  @Override
  public void unbind() {
    MealTimeActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the guard above trips on any later call.
    this.target = null;

    // Nulled so the activity no longer holds views after the binding is released.
    target.tvBeforeMealsStart = null;
    target.tvBeforeMealsEnd = null;
    target.tvBeforeLunchStart = null;
    target.tvBeforeLunchEnd = null;
    target.tvAfterDinnerStart = null;
    target.tvAfterDinnerEnd = null;
    target.tvBeforeDinnerStart = null;
    target.tvBeforeDinnerEnd = null;
    target.tvBeforeSleepStart = null;
    target.tvBeforeSleepEnd = null;
    target.tvAfterMealsStart = null;
    target.tvAfterMealsEnd = null;
    target.tvAfterLunchStart = null;
    target.tvAfterLunchEnd = null;
    target.tvEarlyMorningStart = null;
    target.tvEarlyMorningEnd = null;

    // Removing each listener drops that listener's reference to the activity before the view
    // reference here is let go.
    view2131231206.setOnClickListener(null);
    view2131231206 = null;
    view2131231205.setOnClickListener(null);
    view2131231205 = null;
    view2131231204.setOnClickListener(null);
    view2131231204 = null;
    view2131231203.setOnClickListener(null);
    view2131231203 = null;
    view2131231195.setOnClickListener(null);
    view2131231195 = null;
    view2131231194.setOnClickListener(null);
    view2131231194 = null;
    view2131231202.setOnClickListener(null);
    view2131231202 = null;
    view2131231201.setOnClickListener(null);
    view2131231201 = null;
    view2131231208.setOnClickListener(null);
    view2131231208 = null;
    view2131231207.setOnClickListener(null);
    view2131231207 = null;
    view2131231199.setOnClickListener(null);
    view2131231199 = null;
    view2131231198.setOnClickListener(null);
    view2131231198 = null;
    view2131231197.setOnClickListener(null);
    view2131231197 = null;
    view2131231196.setOnClickListener(null);
    view2131231196 = null;
    view2131231229.setOnClickListener(null);
    view2131231229 = null;
    view2131231228.setOnClickListener(null);
    view2131231228 = null;
    view2131231251.setOnClickListener(null);
    view2131231251 = null;
  }
}
