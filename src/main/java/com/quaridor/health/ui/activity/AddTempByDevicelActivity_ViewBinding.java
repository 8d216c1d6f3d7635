/*
 * Connects AddTempByDevicelActivity to its layout: it looks up the six views the activity uses by
 * id, stores them in the activity's fields, and routes clicks on iv_ble, cl_sure and
 * cl_test_repeat to onViewClicked. The three clickable views are kept here so unbind can detach
 * their listeners and clear the activity's fields in one call.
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

public class AddTempByDevicelActivity_ViewBinding implements Unbinder {
  private AddTempByDevicelActivity target;

  private View ivBleView;
  private View clSureView;
  private View clTestRepeatView;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole activity
   * layout.
   */
  public AddTempByDevicelActivity_ViewBinding(AddTempByDevicelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddTempByDevicelActivity_ViewBinding(final AddTempByDevicelActivity target, View source) {
    this.target = target;

    // Each required lookup fails, naming the quoted field, when the id is absent or the view is of
    // another type.
    target.clBleStatus = Utils.findRequiredViewAsType(source, R.id.cl_ble_status, "field 'clBleStatus'", ConstraintLayout.class);
    View view;
    // iv_ble is both the ivBleTip field and a click target, so one lookup serves both and its
    // description names both uses.
    view = Utils.findRequiredView(source, R.id.iv_ble, "field 'ivBleTip' and method 'onViewClicked'");
    target.ivBleTip = Utils.castView(view, R.id.iv_ble, "field 'ivBleTip'", ImageView.class);
    ivBleView= view;
    // Clicks are debounced, so a second tap in quick succession is dropped before reaching
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        }
    });

    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.clBleResult = Utils.findRequiredViewAsType(source, R.id.cl_ble_result, "field 'clBleResult'", ConstraintLayout.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvDeviceMac = Utils.findRequiredViewAsType(source, R.id.tv_device_mac, "field 'tvDeviceMac'", TextView.class);

    view = Utils.findRequiredView(source, R.id.cl_sure, "method 'onViewClicked'");
    clSureView= view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        }
    });

    view = Utils.findRequiredView(source, R.id.cl_test_repeat, "method 'onViewClicked'");
    clTestRepeatView= view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        }
    });
  }

  @Override
  public void unbind() {
    AddTempByDevicelActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clBleStatus = null;
    target.ivBleTip = null;
    target.tvTip = null;
    target.clBleResult = null;
    target.tvValue = null;
    target.tvDeviceMac = null;

    // Removing the listeners drops their reference to the activity.
    ivBleView.setOnClickListener(null);
    ivBleView = null;

    clSureView.setOnClickListener(null);
    clSureView = null;

    clTestRepeatView.setOnClickListener(null);
    clTestRepeatView = null;
  }
}
