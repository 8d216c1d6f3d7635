/*
 * Binds BloodReporterFragment's views: the constructor looks up the tab layout and both radio
 * buttons in the source view, stores them in the fragment's fields and routes clicks on either
 * radio to onViewClicked through a debouncing listener. unbind reverses this by clearing the
 * fragment fields and detaching the listeners. A required view missing from the layout makes the
 * constructor throw instead of leaving a null field.
 */
package com.quaridor.health.ui.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaridor.health.R;

public class BloodReporterFragment_ViewBinding implements Unbinder {
    private BloodReporterFragment target;

    /**
     * Kept here so unbind can still reach the radios after the fragment's own fields are set to
     * null.
     */
    private View radio1View;
    private View radio2View;

    public BloodReporterFragment_ViewBinding(final BloodReporterFragment target, View source) {
        this.target = target;

        View view;
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.radio1, "field 'radio1' and method 'onViewClicked'");
        target.radio1 = Utils.castView(view, R.id.radio1, "field 'radio1'", RadioButton.class);
        radio1View = view;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio2, "field 'radio2' and method 'onViewClicked'");
        target.radio2 = Utils.castView(view, R.id.radio2, "field 'radio2'", RadioButton.class);
        radio2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        BloodReporterFragment target = this.target;
        // unbind may run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tablayout = null;
        target.radio1 = null;
        target.radio2 = null;

        radio1View.setOnClickListener(null);
        radio1View = null;
        radio2View.setOnClickListener(null);
        radio2View = null;
    }
}
