/*
 * Connects AddBldGlucoseManualActivity's view fields and click handling to its layout and later
 * disconnects them. The constructor looks up seven views by ID into the activity's fields. It
 * attaches a DebouncingOnClickListener to four clickable views, and each listener forwards to
 * onViewClicked, where the activity switches on the view ID. The four clickable views are kept in
 * fields so that unbind can remove their listeners, and unbind nulls every field it set.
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

public class AddBldGlucoseManualActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which marks the bindings as cleared.
     */
    private AddBldGlucoseManualActivity target;

    /**
     * The four views that got click listeners, kept only so unbind can detach them.
     */
    private View view2131231030;
    private View view2131231031;
    private View view2131230813;
    private View view2131231251;

    public AddBldGlucoseManualActivity_ViewBinding(AddBldGlucoseManualActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public AddBldGlucoseManualActivity_ViewBinding(final AddBldGlucoseManualActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails if the ID is missing or has a different type. The quoted
        // description names the field in that error.
        target.tvCurrentDate = Utils.findRequiredViewAsType(source, R.id.tv_current_date, "field 'tvCurrentDate'", TextView.class);
        target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
        target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", EditText.class);
        target.rulerView = Utils.findRequiredViewAsType(source, R.id.ruler_view, "field 'rulerView'", RulerView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.etMemo = Utils.findRequiredViewAsType(source, R.id.et_memo, "field 'etMemo'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        // The view is stored before the listener is attached so unbind can reach it later.
        // DebouncingOnClickListener drops clicks that arrive in rapid succession.
        view = Utils.findRequiredView(source, R.id.ll_current_date, "method 'onViewClicked'");
        view2131231030 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_current_time, "method 'onViewClicked'");
        view2131231031 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_bld_type, "method 'onViewClicked'");
        view2131230813 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        view2131231251 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AddBldGlucoseManualActivity target = this.target;
        // A second call to unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so any later call hits the check above.
        this.target = null;

        target.tvCurrentDate = null;
        target.tvCurrentTime = null;
        target.etValue = null;
        target.rulerView = null;
        target.tvType = null;
        target.etMemo = null;
        target.tvCount = null;

        // Removing the listeners stops these views from holding the anonymous listeners, which
        // reference the activity.
        view2131231030.setOnClickListener(null);
        view2131231030 = null;
        view2131231031.setOnClickListener(null);
        view2131231031 = null;
        view2131230813.setOnClickListener(null);
        view2131230813 = null;
        view2131231251.setOnClickListener(null);
        view2131231251 = null;
    }
}
