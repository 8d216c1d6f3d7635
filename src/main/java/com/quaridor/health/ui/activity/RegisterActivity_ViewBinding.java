/*
 * Connects RegisterActivity to its layout. Eight form views are found and cast straight into the
 * activity's fields. The sex area and the register area get debounced click listeners that both
 * call onViewClicked. Those two clickable views are also stored here so unbind() can later remove
 * their listeners.
 */
package com.quaridor.health.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaridor.health.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Held only so unbind() can detach the listeners. This one is the sex area; the next is the
   * register area.
   */
  private View view2131230834;

  private View view2131230833;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or the view has another type, so layout
    // changes fail at bind time.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'etConfirmPwd'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // tvSex is bound to the tv_sex_value id, and the sex picker writes the chosen label into it.
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex_value, "field 'tvSex'", TextView.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    // Both areas share onViewClicked, which switches on the id of v. Clicks are debounced, so a
    // double tap registers only once.
    view = Utils.findRequiredView(source, R.id.cl_sex_area, "method 'onViewClicked'");
    view2131230834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_register, "method 'onViewClicked'");
    view2131230833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Throws if called twice, since target is cleared on the first call. After it returns, the
   * activity's form fields are null.
   */
  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etPassword = null;
    target.etConfirmPwd = null;
    target.etName = null;
    target.tvSex = null;
    target.etAge = null;
    target.etHeight = null;
    target.etWeight = null;

    view2131230834.setOnClickListener(null);
    view2131230834 = null;
    view2131230833.setOnClickListener(null);
    view2131230833 = null;
  }
}
