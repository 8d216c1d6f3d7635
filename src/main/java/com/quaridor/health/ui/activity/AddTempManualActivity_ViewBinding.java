/*
 * Connects AddTempManualActivity to its layout: the six fields are looked up by id and assigned,
 * and clicks on ll_current_date, ll_current_time and tv_save go to onViewClicked. The clickable
 * views are held so unbind can detach their listeners and null the activity's fields.
 */
package com.quaridor.health.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaridor.health.R;
import com.quaridor.health.ui.widget.RulerView;

public class AddTempManualActivity_ViewBinding implements Unbinder {
  private AddTempManualActivity target;

  private View llCurrentDateView;
  private View llCurrentTimeView;
  private View tvSaveView;

  /**
   * Searches the whole window's decor view for each id.
   */
  public AddTempManualActivity_ViewBinding(AddTempManualActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddTempManualActivity_ViewBinding(final AddTempManualActivity target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if the id is absent or the view is of another
    // type.
    target.tvCurrentDate = Utils.findRequiredViewAsType(source, R.id.tv_current_date, "field 'tvCurrentDate'", TextView.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.rulerView = Utils.findRequiredViewAsType(source, R.id.ruler_view, "field 'rulerView'", RulerView.class);
    target.etMemo = Utils.findRequiredViewAsType(source, R.id.et_memo, "field 'etMemo'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.ll_current_date, "method 'onViewClicked'");
    llCurrentDateView= view;
    // Debounced, so a quick repeat tap on the date row is dropped instead of reaching
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        }
    });

    view = Utils.findRequiredView(source, R.id.ll_current_time, "method 'onViewClicked'");
    llCurrentTimeView= view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        }
    });

    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView= view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        }
    });
  }

  @Override
  public void unbind() {
    AddTempManualActivity target = this.target;
    // Calling unbind twice throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentDate = null;
    target.tvCurrentTime = null;
    target.tvValue = null;
    target.rulerView = null;
    target.etMemo = null;
    target.tvCount = null;

    // Detaching the listeners drops their hold on the activity after unbind.
    llCurrentDateView.setOnClickListener(null);
    llCurrentDateView = null;

    llCurrentTimeView.setOnClickListener(null);
    llCurrentTimeView = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
