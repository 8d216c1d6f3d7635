/*
 * Connects the activity's view fields and clicks to the inflated layout. The constructor finds
 * each required view by id, casts it into the matching activity field, and sends clicks on the BLE
 * icon, confirm area and repeat area to onViewClicked through debouncing listeners. unbind clears
 * the fields and listeners and may run only once.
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

public class AddBSugarByDevicelActivity_ViewBinding implements Unbinder {
  private AddBSugarByDevicelActivity target;

  /**
   * Clickable views kept so that unbind can remove their listeners.
   */
  private View ivBleView;
  private View clSureView;
  private View clTestRepeatView;

  public AddBSugarByDevicelActivity_ViewBinding(AddBSugarByDevicelActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AddBSugarByDevicelActivity_ViewBinding(final AddBSugarByDevicelActivity target,
                                                View source) {
    this.target = target;

    target.clBleStatus = Utils.findRequiredViewAsType(source, R.id.cl_ble_status, "field 'clBleStatus'", ConstraintLayout.class);
    // One lookup serves both the ivBleTip field and the click listener; the description names
    // both, for the error raised when the id is missing.
    View view = Utils.findRequiredView(source, R.id.iv_ble, "field 'ivBleTip' and method 'onViewClicked'");
    target.ivBleTip = Utils.castView(view, R.id.iv_ble, "field 'ivBleTip'", ImageView.class);
    ivBleView = view;
    // DebouncingOnClickListener filters quick repeated clicks, so a double tap does not start two
    // reconnects.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.clBleResult = Utils.findRequiredViewAsType(source, R.id.cl_ble_result, "field 'clBleResult'", ConstraintLayout.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvDeviceMac = Utils.findRequiredViewAsType(source, R.id.tv_device_mac, "field 'tvDeviceMac'", TextView.class);
    // cl_sure and cl_test_repeat fill no field; they only get click listeners.
    view = Utils.findRequiredView(source, R.id.cl_sure, "method 'onViewClicked'");
    clSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_test_repeat, "method 'onViewClicked'");
    clTestRepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddBSugarByDevicelActivity target = this.target;
    // The first call nulls target, so a second call throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clBleStatus = null;
    target.ivBleTip = null;
    target.tvCountDown = null;
    target.tvTip = null;
    target.clBleResult = null;
    target.tvValue = null;
    target.tvDeviceMac = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    ivBleView.setOnClickListener(null);
    ivBleView = null;
    clSureView.setOnClickListener(null);
    clSureView = null;
    clTestRepeatView.setOnClickListener(null);
    clTestRepeatView = null;
  }
}
