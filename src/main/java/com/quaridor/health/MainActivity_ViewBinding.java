/*
 * Binds MainActivity's title, bottom-bar icons and labels from a view tree into the activity's
 * fields, and sends clicks on the three bottom-bar containers to onBottomClicked. The constructor
 * does every lookup and wires every listener at once. unbind undoes this by nulling the activity
 * fields and detaching the listeners held in the three container fields, and it may run only once
 * for each binding.
 */
package com.quaridor.health;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the activity's fields; unbind sets it to null, which is how a
     * second call is detected.
     */
    private MainActivity target;

    /**
     * Kept only so unbind can remove the click listener attached to each container.
     */
    private View clBloodReportView;
    private View clBloodMeasureView;
    private View clUserCenterView;

    public MainActivity_ViewBinding(MainActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Each required lookup throws, naming the field or method, if the id is absent from the
        // tree, so a layout that drops an id fails at bind time.
        view = Utils.findRequiredView(source, R.id.cl_blood_report, "field 'clBloodReport' and method 'onBottomClicked'");
        target.clBloodReport = Utils.castView(view, R.id.cl_blood_report, "field 'clBloodReport'", ConstraintLayout.class);
        clBloodReportView = view;
        // The debouncing listener drops rapid repeat clicks, and it passes the clicked view on so
        // the one shared handler receives the container that was tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
                public void doClick(View clicked) {
                target.onBottomClicked(clicked);
                }
        });
        target.ivBloodReport = Utils.findRequiredViewAsType(source, R.id.iv_blood_report, "field 'ivBloodReport'", ImageView.class);
        target.tvBloodReport = Utils.findRequiredViewAsType(source, R.id.tv_blood_report, "field 'tvBloodReport'", TextView.class);
        target.ivBloodMeasure = Utils.findRequiredViewAsType(source, R.id.iv_blood_measure, "field 'ivBloodMeasure'", ImageView.class);
        target.tvBloodMeasure = Utils.findRequiredViewAsType(source, R.id.tv_blood_measure, "field 'tvBloodMeasure'", TextView.class);
        target.ivUserCenter = Utils.findRequiredViewAsType(source, R.id.iv_user_center, "field 'ivUserCenter'", ImageView.class);
        target.tvUserCenter = Utils.findRequiredViewAsType(source, R.id.tv_user_center, "field 'tvUserCenter'", TextView.class);
        // This container and the user-center one are not stored in the activity; only their click
        // listeners are bound.
        view = Utils.findRequiredView(source, R.id.cl_blood_measure, "method 'onBottomClicked'");
        clBloodMeasureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
                public void doClick(View clicked) {
                target.onBottomClicked(clicked);
                }
        });
        view = Utils.findRequiredView(source, R.id.cl_user_center, "method 'onBottomClicked'");
        clUserCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
                public void doClick(View clicked) {
                target.onBottomClicked(clicked);
                }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A null target means unbind already ran, so a repeat call throws instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.tvTitle = null;
        target.clBloodReport = null;
        target.ivBloodReport = null;
        target.tvBloodReport = null;
        target.ivBloodMeasure = null;
        target.tvBloodMeasure = null;
        target.ivUserCenter = null;
        target.tvUserCenter = null;

        // Detaching the listeners stops clicks from reaching the activity after unbinding and
        // drops the listeners' references to it.
        clBloodReportView.setOnClickListener(null);
        clBloodReportView = null;
        clBloodMeasureView.setOnClickListener(null);
        clBloodMeasureView = null;
        clUserCenterView.setOnClickListener(null);
        clUserCenterView = null;
    }
}
