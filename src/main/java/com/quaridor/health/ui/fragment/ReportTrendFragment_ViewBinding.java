/*
 * Connects ReportTrendFragment to its layout: the constructor looks up each required view by id in
 * source and stores it in the fragment's fields. It also attaches debouncing click listeners to
 * the date and range rows, and both listeners forward to onViewClicked. unbind reverses this by
 * clearing the fields and detaching the listeners.
 */
package com.quaridor.health.ui.fragment;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaridor.health.R;

public class ReportTrendFragment_ViewBinding implements Unbinder {
  private ReportTrendFragment target;

  private View llCurrentDateView;
  private View clNearlyTimeView;

  /**
   * Each findRequired call throws, naming the field or method, when its id is absent from source,
   * so the layout and these lookups must stay in step.
   */
  public ReportTrendFragment_ViewBinding(final ReportTrendFragment target, View source) {
    this.target = target;

    View view;
    target.tvCurrentDate = Utils.findRequiredViewAsType(source, R.id.tv_current_date, "field 'tvCurrentDate'", TextView.class);
    target.tvNearlyTime = Utils.findRequiredViewAsType(source, R.id.tv_nearly_time, "field 'tvNearlyTime'", TextView.class);
    target.clAxisY = Utils.findRequiredViewAsType(source, R.id.cl_axis_y, "field 'clAxisY'", ConstraintLayout.class);
    target.viewAxisY = Utils.findRequiredView(source, R.id.axis_y, "field 'viewAxisY'");
    target.hsCoordinate = Utils.findRequiredViewAsType(source, R.id.hs_coordinate, "field 'hsCoordinate'", HorizontalScrollView.class);
    target.clCoordinate = Utils.findRequiredViewAsType(source, R.id.cl_coordinate, "field 'clCoordinate'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_current_date, "method 'onViewClicked'");
    llCurrentDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_nearly_time, "method 'onViewClicked'");
    clNearlyTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportTrendFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentDate = null;
    target.tvNearlyTime = null;
    target.clAxisY = null;
    target.viewAxisY = null;
    target.hsCoordinate = null;
    target.clCoordinate = null;

    // Listeners are removed so the row views no longer call back into the released fragment.
    llCurrentDateView.setOnClickListener(null);
    llCurrentDateView = null;
    clNearlyTimeView.setOnClickListener(null);
    clNearlyTimeView = null;
  }
}
