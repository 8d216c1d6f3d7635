/*
 * Binds MeasureFragment's six clickable areas. The constructor finds each one by id in the source
 * view, gives it a debouncing click listener that forwards the clicked view to onViewClicked, and
 * keeps a reference to it. Unlike the report screen's binding, it assigns no fields on the
 * fragment, so only listeners need undoing. unbind clears the target and detaches and drops each
 * of the six listeners, so the views no longer call into a fragment that has been unbound.
 */
package com.quaridor.health.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaridor.health.R;

public class MeasureFragment_ViewBinding implements Unbinder {
    private MeasureFragment target;

    /**
     * One reference per area, kept only so unbind can remove its listener.
     */
    private View bsugarInputView;
    private View bsugarDeviceView;
    private View bpressureInputView;
    private View bpressureDeviceView;
    private View tempInputView;
    private View tempDeviceView;

    public MeasureFragment_ViewBinding(final MeasureFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id, so a missing area fails at bind
        // time, not on click.
        view = Utils.findRequiredView(source, R.id.cl_bsugar_input, "method 'onViewClicked'");
        bsugarInputView = view;
        // All six listeners forward to the same method, which tells the areas apart by the clicked
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_bsugar_device, "method 'onViewClicked'");
        bsugarDeviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_bpressure_input, "method 'onViewClicked'");
        bpressureInputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_bpressure_device, "method 'onViewClicked'");
        bpressureDeviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_temp_input, "method 'onViewClicked'");
        tempInputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_temp_device, "method 'onViewClicked'");
        tempDeviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MeasureFragment target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each listener stops the views from calling onViewClicked on the fragment after
        // unbinding.
        bsugarInputView.setOnClickListener(null);
        bsugarInputView = null;
        bsugarDeviceView.setOnClickListener(null);
        bsugarDeviceView = null;
        bpressureInputView.setOnClickListener(null);
        bpressureInputView = null;
        bpressureDeviceView.setOnClickListener(null);
        bpressureDeviceView = null;
        tempInputView.setOnClickListener(null);
        tempInputView = null;
        tempDeviceView.setOnClickListener(null);
        tempDeviceView = null;
    }
}
