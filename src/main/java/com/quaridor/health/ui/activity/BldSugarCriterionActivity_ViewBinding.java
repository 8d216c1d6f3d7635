/*
 * Connects BldSugarCriterionActivity to its layout. It looks up sixteen EditTexts by id and
 * assigns them to the activity's package-private fields, then attaches click listeners to the
 * default-setting and save views that forward to onViewClicked. unbind reverses this: it clears
 * the activity's fields, removes both listeners and drops its own reference.
 */
package com.quaridor.health.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaridor.health.R;

public class BldSugarCriterionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  private BldSugarCriterionActivity target;

  /**
   * Kept so that unbind can remove the listener from this view.
   */
  private View viewDefaultSetting;

  private View viewSave;

  public BldSugarCriterionActivity_ViewBinding(BldSugarCriterionActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public BldSugarCriterionActivity_ViewBinding(final BldSugarCriterionActivity target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view is not an
    // EditText, and the quoted field name appears in that error.
    target.etBeforeMealsStart = Utils.findRequiredViewAsType(source, R.id.et_before_meals_start, "field 'etBeforeMealsStart'", EditText.class);
    target.etBeforeMealsEnd = Utils.findRequiredViewAsType(source, R.id.et_before_meals_end, "field 'etBeforeMealsEnd'", EditText.class);
    target.etBeforeLunchStart = Utils.findRequiredViewAsType(source, R.id.et_before_lunch_start, "field 'etBeforeLunchStart'", EditText.class);
    target.etBeforeLunchEnd = Utils.findRequiredViewAsType(source, R.id.et_before_lunch_end, "field 'etBeforeLunchEnd'", EditText.class);
    target.etAfterDinnerStart = Utils.findRequiredViewAsType(source, R.id.et_after_dinner_start, "field 'etAfterDinnerStart'", EditText.class);
    target.etAfterDinnerEnd = Utils.findRequiredViewAsType(source, R.id.et_after_dinner_end, "field 'etAfterDinnerEnd'", EditText.class);
    target.etBeforeDinnerStart = Utils.findRequiredViewAsType(source, R.id.et_before_dinner_start, "field 'etBeforeDinnerStart'", EditText.class);
    target.etBeforeDinnerEnd = Utils.findRequiredViewAsType(source, R.id.et_before_dinner_end, "field 'etBeforeDinnerEnd'", EditText.class);
    target.etBeforeSleepStart = Utils.findRequiredViewAsType(source, R.id.et_before_sleep_start, "field 'etBeforeSleepStart'", EditText.class);
    target.etBeforeSleepEnd = Utils.findRequiredViewAsType(source, R.id.et_before_sleep_end, "field 'etBeforeSleepEnd'", EditText.class);
    target.etAfterMealsStart = Utils.findRequiredViewAsType(source, R.id.et_after_meals_start, "field 'etAfterMealsStart'", EditText.class);
    target.etAfterMealsEnd = Utils.findRequiredViewAsType(source, R.id.et_after_meals_end, "field 'etAfterMealsEnd'", EditText.class);
    target.etAfterLunchStart = Utils.findRequiredViewAsType(source, R.id.et_after_lunch_start, "field 'etAfterLunchStart'", EditText.class);
    target.etAfterLunchEnd = Utils.findRequiredViewAsType(source, R.id.et_after_lunch_end, "field 'etAfterLunchEnd'", EditText.class);
    target.etEarlyMorningStart = Utils.findRequiredViewAsType(source, R.id.et_early_morning_start, "field 'etEarlyMorningStart'", EditText.class);
    target.etEarlyMorningEnd = Utils.findRequiredViewAsType(source, R.id.et_early_morning_end, "field 'etEarlyMorningEnd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_default_setting, "method 'onViewClicked'");
    viewDefaultSetting = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on save does
    // not start two updates.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BldSugarCriterionActivity target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBeforeMealsStart = null;
    target.etBeforeMealsEnd = null;
    target.etBeforeLunchStart = null;
    target.etBeforeLunchEnd = null;
    target.etAfterDinnerStart = null;
    target.etAfterDinnerEnd = null;
    target.etBeforeDinnerStart = null;
    target.etBeforeDinnerEnd = null;
    target.etBeforeSleepStart = null;
    target.etBeforeSleepEnd = null;
    target.etAfterMealsStart = null;
    target.etAfterMealsEnd = null;
    target.etAfterLunchStart = null;
    target.etAfterLunchEnd = null;
    target.etEarlyMorningStart = null;
    target.etEarlyMorningEnd = null;

    // Removing the listeners drops the anonymous classes that still reference the activity through
    // the captured target.
    viewDefaultSetting.setOnClickListener(null);
    viewDefaultSetting = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
