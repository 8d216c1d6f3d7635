/*
 * Binds NomListDialog's list and title fields from the root view and turns a click on tv_sure into
 * a call to onViewClicked. The tv_sure view is kept so unbind can remove its listener as well as
 * clear the fields.
 */
package com.quaridor.health.ui.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaridor.health.R;

public class NomListDialog_ViewBinding implements Unbinder {
  private NomListDialog target;

  private View tvSure;

  public NomListDialog_ViewBinding(final NomListDialog target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSure = view;
    // DebouncingOnClickListener swallows rapid repeat clicks, so a quick double tap does not run
    // the confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NomListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvTitle = null;

    // Removing the listener drops the reference to target held by the anonymous click handler.
    tvSure.setOnClickListener(null);
    tvSure = null;
  }
}
