/*
 * Binds the AddBpManualActivity's date, time, value, memo and counter views to its fields and
 * routes clicks on the date row, the time row and the save button to its onViewClicked method.
 * Each lookup under the source view throws if the id is missing or the view has the wrong type.
 * The three clickable views are also kept here so that unbind can remove their listeners. unbind
 * clears the activity's fields and listeners, and it throws if it is called a second time.
 */
package com.quaridor.health.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaridor.health.R;

public class AddBpManualActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private AddBpManualActivity target;

    /**
     * These keep the three clickable views, none of which has a field in the activity, so that
     * their listeners can be removed later.
     */
    private View view7f080136;
    private View view7f080137;
    private View view7f080213;

    public AddBpManualActivity_ViewBinding(AddBpManualActivity target) {
        // Looks views up under the window's decor view, so the activity's layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public AddBpManualActivity_ViewBinding(final AddBpManualActivity target, View source) {
        this.target = target;

        View view;
        target.tvCurrentDate = Utils.findRequiredViewAsType(source, R.id.tv_current_date, "field 'tvCurrentDate'", TextView.class);
        target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
        target.etHighValue = Utils.findRequiredViewAsType(source, R.id.et_high_value, "field 'etHighValue'", EditText.class);
        target.etLowValue = Utils.findRequiredViewAsType(source, R.id.et_low_value, "field 'etLowValue'", EditText.class);
        target.etHeartRate = Utils.findRequiredViewAsType(source, R.id.et_heart_rate, "field 'etHeartRate'", EditText.class);
        target.etMemo = Utils.findRequiredViewAsType(source, R.id.et_memo, "field 'etMemo'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        // The date row only gets a click listener; its text view is bound separately as
        // tvCurrentDate.
        view = Utils.findRequiredView(source, R.id.ll_current_date, "method 'onViewClicked'");
        view7f080136 = view;
        // The debouncing listener ignores repeat clicks that arrive before the previous click has
        // been handled, and it passes the clicked view on so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_current_time, "method 'onViewClicked'");
        view7f080137 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        view7f080213 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
    }

    @Override
    public void unbind() {
        AddBpManualActivity target = this.target;
        // Unbinding twice throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCurrentDate = null;
        target.tvCurrentTime = null;
        target.etHighValue = null;
        target.etLowValue = null;
        target.etHeartRate = null;
        target.etMemo = null;
        target.tvCount = null;
        // Detaching each listener removes the view's reference to the activity held by the
        // anonymous listener.
        view7f080136.setOnClickListener(null);
        view7f080136 = null;
        view7f080137.setOnClickListener(null);
        view7f080137 = null;
        view7f080213.setOnClickListener(null);
        view7f080213 = null;
    }
}
