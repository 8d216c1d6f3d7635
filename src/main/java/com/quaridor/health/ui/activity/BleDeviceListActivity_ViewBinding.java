/*
 * Binds BleDeviceListActivity's views from its layout and sends taps on the start and stop scan
 * buttons to its onViewClicked. The constructor looks up each required view and stores it in the
 * activity's package-visible fields. It also keeps the two clickable views, so that unbind can
 * later remove their listeners and clear every reference.
 */
package com.quaridor.health.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaridor.health.R;

public class BleDeviceListActivity_ViewBinding implements Unbinder {
    private BleDeviceListActivity target;

    private View view2131231254;
    private View view2131231255;

    /**
     * Uses the window's decor view as the root, so the content view must already be set when this
     * runs.
     */
    public BleDeviceListActivity_ViewBinding(BleDeviceListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BleDeviceListActivity_ViewBinding(final BleDeviceListActivity target, View source) {
        this.target = target;

        View view;
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // Each lookup fails at once, naming the quoted field and method, if the id is not in the
        // layout.
        view = Utils.findRequiredView(source, R.id.tv_start_scan, "field 'tvStartScan' and method 'onViewClicked'");
        target.tvStartScan = Utils.castView(view, R.id.tv_start_scan, "field 'tvStartScan'", TextView.class);
        view2131231254 = view;
        // A debouncing listener drops repeated clicks that come in quick succession, so a double
        // tap produces one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_stop_scan, "field 'tvStopScan' and method 'onViewClicked'");
        target.tvStopScan = Utils.castView(view, R.id.tv_stop_scan, "field 'tvStopScan'", TextView.class);
        view2131231255 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        BleDeviceListActivity target = this.target;
        // unbind may run only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.tvStartScan = null;
        target.tvStopScan = null;

        // Removing the listeners means the views no longer hold the activity through their click
        // callbacks.
        view2131231254.setOnClickListener(null);
        view2131231254 = null;
        view2131231255.setOnClickListener(null);
        view2131231255 = null;
    }
}
