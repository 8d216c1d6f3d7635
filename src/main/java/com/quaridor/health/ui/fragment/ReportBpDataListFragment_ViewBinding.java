/*
 * Connects ReportBpDataListFragment's annotated fields and click handler to its layout. The
 * constructor looks up each required view by ID, fills the fragment's three display fields, and
 * routes clicks on the date row and the span row to onViewClicked. unbind clears those fields and
 * listeners and may run only once.
 */
package com.quaridor.health.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaridor.health.R;

public class ReportBpDataListFragment_ViewBinding implements Unbinder {
  private ReportBpDataListFragment target;

  /**
   * Kept so that unbind can detach the listeners attached here.
   */
  private View llCurrentDateView;
  private View clNearlyTimeView;

  @UiThread
  public ReportBpDataListFragment_ViewBinding(final ReportBpDataListFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the ID is absent or the view has another
    // type.
    target.tvCurrentDate = Utils.findRequiredViewAsType(source, R.id.tv_current_date, "field 'tvCurrentDate'", TextView.class);
    target.tvNearlyTime = Utils.findRequiredViewAsType(source, R.id.tv_nearly_time, "field 'tvNearlyTime'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_current_date, "method 'onViewClicked'");
    llCurrentDateView = view;
    // The debouncing listener ignores rapid repeat taps before forwarding the view to
    // onViewClicked.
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
  @CallSuper
  public void unbind() {
    ReportBpDataListFragment target = this.target;
    // A second call finds target already null and throws, so unbinding happens at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentDate = null;
    target.tvNearlyTime = null;
    target.rvList = null;

    llCurrentDateView.setOnClickListener(null);
    llCurrentDateView = null;
    clNearlyTimeView.setOnClickListener(null);
    clNearlyTimeView = null;
  }
}
