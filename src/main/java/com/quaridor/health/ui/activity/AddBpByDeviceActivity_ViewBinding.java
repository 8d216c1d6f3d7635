/*
 * Binds the AddBpByDeviceActivity's views to its fields and routes clicks on four views to its
 * onViewClicked method, then undoes all of it in unbind. The constructor looks up each view by
 * resource id under the source view and casts it to the field's type. A missing view or a wrong
 * type makes the lookup throw, and the description string passed with each id names what was being
 * bound. The four clickable views are also kept in this object so that unbind can remove their
 * listeners. Each binding can be unbound once only.
 */
package com.quaridor.health.ui.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaridor.health.R;

public class AddBpByDeviceActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, so null here means the bindings were already
     * released.
     */
    private AddBpByDeviceActivity target;

    /**
     * These four fields hold the clickable views only so that unbind can detach their listeners,
     * including cl_sure and cl_test_repeat, which the activity has no field for.
     */
    private View view7f08010b;
    private View view7f080073;
    private View view7f080074;
    private View view7f080077;

    public AddBpByDeviceActivity_ViewBinding(AddBpByDeviceActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public AddBpByDeviceActivity_ViewBinding(final AddBpByDeviceActivity target, View source) {
        this.target = target;

        View view;
        target.clBleStatus = Utils.findRequiredViewAsType(source, R.id.cl_ble_status, "field 'clBleStatus'", ConstraintLayout.class);
        // iv_ble is both stored in ivBleTip and made clickable, so it is found once as a plain
        // View, cast for the field, and then given a listener.
        view = Utils.findRequiredView(source, R.id.iv_ble, "field 'ivBleTip' and method 'onViewClicked'");
        target.ivBleTip = Utils.castView(view, R.id.iv_ble, "field 'ivBleTip'", ImageView.class);
        view7f08010b = view;
        // Butter Knife's debouncing listener ignores repeat clicks that arrive before the previous
        // click has been handled, and it hands the clicked view on so one handler can switch on
        // its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.tvPreValue = Utils.findRequiredViewAsType(source, R.id.tv_pre_value, "field 'tvPreValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cl_start_measure, "field 'clStartMeasure' and method 'onViewClicked'");
        target.clStartMeasure = Utils.castView(view, R.id.cl_start_measure, "field 'clStartMeasure'", ConstraintLayout.class);
        view7f080073 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.clBleResult = Utils.findRequiredViewAsType(source, R.id.cl_ble_result, "field 'clBleResult'", ConstraintLayout.class);
        target.tvHighValue = Utils.findRequiredViewAsType(source, R.id.tv_high_value, "field 'tvHighValue'", TextView.class);
        target.tvLowValue = Utils.findRequiredViewAsType(source, R.id.tv_low_value, "field 'tvLowValue'", TextView.class);
        target.tvHRValue = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate, "field 'tvHRValue'", TextView.class);
        target.tvDeviceMac = Utils.findRequiredViewAsType(source, R.id.tv_device_mac, "field 'tvDeviceMac'", TextView.class);
        // cl_sure has a click handler but no field in the activity, so the view is only kept here.
        view = Utils.findRequiredView(source, R.id.cl_sure, "method 'onViewClicked'");
        view7f080074 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_test_repeat, "method 'onViewClicked'");
        view7f080077 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
    }

    @Override
    public void unbind() {
        AddBpByDeviceActivity target = this.target;
        // A second call to unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity release its views once they are unbound.
        target.clBleStatus = null;
        target.ivBleTip = null;
        target.tvTip = null;
        target.tvPreValue = null;
        target.clStartMeasure = null;
        target.clBleResult = null;
        target.tvHighValue = null;
        target.tvLowValue = null;
        target.tvHRValue = null;
        target.tvDeviceMac = null;
        // Removing each listener drops the view's reference to the activity through the anonymous
        // listener.
        view7f08010b.setOnClickListener(null);
        view7f08010b = null;
        view7f080073.setOnClickListener(null);
        view7f080073 = null;
        view7f080074.setOnClickListener(null);
        view7f080074 = null;
        view7f080077.setOnClickListener(null);
        view7f080077 = null;
    }
}
