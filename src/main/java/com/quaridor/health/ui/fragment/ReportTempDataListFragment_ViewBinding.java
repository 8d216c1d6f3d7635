/*
 * Connects ReportTempDataListFragment to its layout using ButterKnife helpers. The constructor
 * looks up three required views into the fragment's fields and attaches debounced click listeners
 * to the date and window containers, both routing to onViewClicked. unbind reverses this by
 * nulling the fields and detaching the listeners, and may be called only once.
 */
package com.quaridor.health.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaridor.health.R;

public class ReportTempDataListFragment_ViewBinding implements Unbinder {
  private ReportTempDataListFragment target;

  /**
   * The clicked containers are kept so unbind can remove their listeners.
   */
  private View view2131231030;

  private View view2131230832;

  public ReportTempDataListFragment_ViewBinding(final ReportTempDataListFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvCurrentDate = Utils.findRequiredViewAsType(source, R.id.tv_current_date, "field 'tvCurrentDate'", TextView.class);
    target.tvNearlyTime = Utils.findRequiredViewAsType(source, R.id.tv_nearly_time, "field 'tvNearlyTime'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_current_date, "method 'onViewClicked'");
    view2131231030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_nearly_time, "method 'onViewClicked'");
    view2131230832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportTempDataListFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later call is rejected, even though the remaining cleanup follows.
    this.target = null;

    target.tvCurrentDate = null;
    target.tvNearlyTime = null;
    target.rvList = null;

    view2131231030.setOnClickListener(null);
    view2131231030 = null;
    view2131230832.setOnClickListener(null);
    view2131230832 = null;
  }
}
