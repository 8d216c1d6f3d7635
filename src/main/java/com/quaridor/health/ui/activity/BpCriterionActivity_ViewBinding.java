/*
 * Wires BpCriterionActivity to its layout: the constructor looks up twelve EditText views by id
 * and stores them in the activity's fields, then attaches debounced click listeners to the
 * default-setting and save views, both routed to the activity's onViewClicked. The binding keeps
 * its own references to the two clickable views so unbind can detach their listeners. unbind
 * clears the activity's fields and those listeners, and may run only once per binding.
 */
package com.quaridor.health.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaridor.health.R;

public class BpCriterionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private BpCriterionActivity target;

  /**
   * Held only so unbind can remove the click listener; the activity has no field for this view.
   */
  private View tvDefaultSetting;

  private View tvSave;

  /**
   * Binds against the window's decor view, so every id below is searched in the whole activity
   * layout.
   */
  public BpCriterionActivity_ViewBinding(BpCriterionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BpCriterionActivity_ViewBinding(final BpCriterionActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not an EditText, naming the quoted
    // field in the message, so a layout missing any of these ids fails at bind time rather than
    // later with a null field.
    target.etLittleHighSystolicStart = Utils.findRequiredViewAsType(source, R.id.et_little_high_systolic_start, "field 'etLittleHighSystolicStart'", EditText.class);
    target.etLittleHighSystolicEnd = Utils.findRequiredViewAsType(source, R.id.et_little_high_systolic_end, "field 'etLittleHighSystolicEnd'", EditText.class);
    target.etLittleHighDiastolicStart = Utils.findRequiredViewAsType(source, R.id.et_little_high_diastolic_start, "field 'etLittleHighDiastolicStart'", EditText.class);
    target.etLittleHighDiastolicEnd = Utils.findRequiredViewAsType(source, R.id.et_little_high_diastolic_end, "field 'etLittleHighDiastolicEnd'", EditText.class);
    target.etMediumHighSystolicStart = Utils.findRequiredViewAsType(source, R.id.et_medium_high_systolic_start, "field 'etMediumHighSystolicStart'", EditText.class);
    target.etMediumHighSystolicEnd = Utils.findRequiredViewAsType(source, R.id.et_medium_high_systolic_end, "field 'etMediumHighSystolicEnd'", EditText.class);
    target.etMediumHighDiastolicStart = Utils.findRequiredViewAsType(source, R.id.et_medium_high_diastolic_start, "field 'etMediumHighDiastolicStart'", EditText.class);
    target.etMediumHighDiastolicEnd = Utils.findRequiredViewAsType(source, R.id.et_medium_high_diastolic_end, "field 'etMediumHighDiastolicEnd'", EditText.class);
    target.etHeavyHighSystolicStart = Utils.findRequiredViewAsType(source, R.id.et_heavy_high_systolic_start, "field 'etHeavyHighSystolicStart'", EditText.class);
    target.etHeavyHighDiastolicStart = Utils.findRequiredViewAsType(source, R.id.et_heavy_high_diastolic_start, "field 'etHeavyHighDiastolicStart'", EditText.class);
    target.etLittleLowSystolicEnd = Utils.findRequiredViewAsType(source, R.id.et_little_low_systolic_end, "field 'etLittleLowSystolicEnd'", EditText.class);
    target.etLittleLowDiastolicEnd = Utils.findRequiredViewAsType(source, R.id.et_little_low_diastolic_end, "field 'etLittleLowDiastolicEnd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_default_setting, "method 'onViewClicked'");
    tvDefaultSetting = view;
    // DebouncingOnClickListener drops rapid repeated clicks; the clicked view is passed on so the
    // activity can tell which control fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BpCriterionActivity target = this.target;
    // A second unbind hits this check because the line below has already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLittleHighSystolicStart = null;
    target.etLittleHighSystolicEnd = null;
    target.etLittleHighDiastolicStart = null;
    target.etLittleHighDiastolicEnd = null;
    target.etMediumHighSystolicStart = null;
    target.etMediumHighSystolicEnd = null;
    target.etMediumHighDiastolicStart = null;
    target.etMediumHighDiastolicEnd = null;
    target.etHeavyHighSystolicStart = null;
    target.etHeavyHighDiastolicStart = null;
    target.etLittleLowSystolicEnd = null;
    target.etLittleLowDiastolicEnd = null;

    // Detaching the listener drops the anonymous class's reference to the activity along with the
    // view reference.
    tvDefaultSetting.setOnClickListener(null);
    tvDefaultSetting = null;
    tvSave.setOnClickListener(null);
    tvSave = null;
  }
}
