/*
 * Connects ReportBpDataChartFragment to its layout: looks up each @BindView field by id in the
 * source view and assigns it to the fragment. It also gives the current-date and nearly-time views
 * one click listener each, both calling onViewClicked. unbind reverses all of this and may run
 * only once.
 */
package com.quaridor.health.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaridor.health.R;

public class ReportBpDataChartFragment_ViewBinding implements Unbinder {
  private ReportBpDataChartFragment target;

  /**
   * Kept so unbind can detach the listener later.
   */
  private View viewLlCurrentDate;

  private View viewClNearlyTime;

  @UiThread
  public ReportBpDataChartFragment_ViewBinding(final ReportBpDataChartFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.tvCurrentDate = Utils.findRequiredViewAsType(source, R.id.tv_current_date, "field 'tvCurrentDate'", TextView.class);
    target.tvNearlyTime = Utils.findRequiredViewAsType(source, R.id.tv_nearly_time, "field 'tvNearlyTime'", TextView.class);
    target.clBpAxisY = Utils.findRequiredViewAsType(source, R.id.cl_bp_axis_y, "field 'clBpAxisY'", ConstraintLayout.class);
    target.viewBpAxisY = Utils.findRequiredView(source, R.id.bp_axis_y, "field 'viewBpAxisY'");
    target.clHrAxisY = Utils.findRequiredViewAsType(source, R.id.cl_hr_axis_y, "field 'clHrAxisY'", ConstraintLayout.class);
    target.viewHrAxisY = Utils.findRequiredView(source, R.id.hr_axis_y, "field 'viewHrAxisY'");
    target.hsBpCoordinate = Utils.findRequiredViewAsType(source, R.id.hs_bp_coordinate, "field 'hsBpCoordinate'", HorizontalScrollView.class);
    target.clBpCoordinate = Utils.findRequiredViewAsType(source, R.id.cl_bp_coordinate, "field 'clBpCoordinate'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_current_date, "method 'onViewClicked'");
    viewLlCurrentDate = view;
    // DebouncingOnClickListener filters rapid repeat clicks before passing the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_nearly_time, "method 'onViewClicked'");
    viewClNearlyTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportBpDataChartFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentDate = null;
    target.tvNearlyTime = null;
    target.clBpAxisY = null;
    target.viewBpAxisY = null;
    target.clHrAxisY = null;
    target.viewHrAxisY = null;
    target.hsBpCoordinate = null;
    target.clBpCoordinate = null;

    // Removing the listeners drops their captured reference to the fragment.
    viewLlCurrentDate.setOnClickListener(null);
    viewLlCurrentDate = null;
    viewClNearlyTime.setOnClickListener(null);
    viewClNearlyTime = null;
  }
}
