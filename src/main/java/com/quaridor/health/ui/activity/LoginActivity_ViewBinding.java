/*
 * Wires LoginActivity to its layout: it looks up the title, logo, logo name, account and password
 * views and stores them in the activity's fields. It also attaches debounced listeners for the
 * password clear icon, the login control and the register text, all calling onViewClicked. The
 * binding keeps its own references to the three clickable views so unbind can detach their
 * listeners and null the activity's fields, which it allows only once.
 */
package com.quaridor.health.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaridor.health.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which then refuses any further call.
   */
  private LoginActivity target;

  private View ivPasswordClear;

  private View clLogin;

  private View tvRegister;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view so ids are found anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is missing or the view has the wrong
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvLogoName = Utils.findRequiredViewAsType(source, R.id.tv_logo_name, "field 'tvLogoName'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // The clear icon is both a field and a click source, so it is found once as a plain View, cast
    // for the activity's field, and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_password_clear, "field 'ivPasswordClear' and method 'onViewClicked'");
    target.ivPasswordClear = Utils.castView(view, R.id.iv_password_clear, "field 'ivPasswordClear'", ImageView.class);
    ivPasswordClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cl_login and tv_register have no activity field; only the binding holds them.
    view = Utils.findRequiredView(source, R.id.cl_login, "method 'onViewClicked'");
    clLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    tvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind once the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivLogo = null;
    target.tvLogoName = null;
    target.etAccount = null;
    target.etPassword = null;
    target.ivPasswordClear = null;

    // Removing the listeners releases their references to the activity.
    ivPasswordClear.setOnClickListener(null);
    ivPasswordClear = null;
    clLogin.setOnClickListener(null);
    clLogin = null;
    tvRegister.setOnClickListener(null);
    tvRegister = null;
  }
}
