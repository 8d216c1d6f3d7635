/*
 * Binds the user-center fragment's views for ButterKnife. The constructor looks up five display
 * views and stores them in the fragment's fields. It then finds seven clickable rows and attaches
 * debounced listeners that all forward to the fragment's one onViewClicked(View) handler. The row
 * views are held in this object's own fields so that unbind() can detach their listeners later.
 * unbind() may run at most once; after it, the fragment's view fields are null and must not be
 * used.
 */
package com.quaridor.health.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaridor.health.R;

public class UserCenterFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It becomes null after unbind(), which is how a second unbind() call is
   * detected.
   */
  private UserCenterFragment target;

  /**
   * The row views are kept here only so unbind() can remove their listeners; the fragment itself
   * holds no reference to them.
   */
  private View clUserInfo;

  private View clMealTime;

  private View clBldGlucoseCriterion;

  private View clBpCriterion;

  private View clChangePwd;

  private View clCheckUpdate;

  private View clLogOut;

  public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different type. The
    // quoted text names the field in that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // All seven rows share one handler, so onViewClicked must tell them apart by the clicked view,
    // for example by its id.
    clUserInfo = Utils.findRequiredView(source, R.id.cl_user_info, "method 'onViewClicked'");
    // The listener is debounced so that a quick double tap does not run the handler twice.
    clUserInfo.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    clMealTime = Utils.findRequiredView(source, R.id.cl_meal_time, "method 'onViewClicked'");
    clMealTime.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    clBldGlucoseCriterion = Utils.findRequiredView(source, R.id.cl_bld_glucose_criterion, "method 'onViewClicked'");
    clBldGlucoseCriterion.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    clBpCriterion = Utils.findRequiredView(source, R.id.cl_bp_criterion, "method 'onViewClicked'");
    clBpCriterion.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    clChangePwd = Utils.findRequiredView(source, R.id.cl_change_pwd, "method 'onViewClicked'");
    clChangePwd.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    clCheckUpdate = Utils.findRequiredView(source, R.id.cl_check_update, "method 'onViewClicked'");
    clCheckUpdate.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    clLogOut = Utils.findRequiredView(source, R.id.cl_logOut, "method 'onViewClicked'");
    clLogOut.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target field is cleared first, so any later call fails the null check instead of nulling
    // the views again.
    UserCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivTag = null;
    target.tvGender = null;
    target.tvAge = null;
    target.tvVersion = null;

    // Listeners are removed before the references are dropped, so the rows no longer hold the
    // fragment through the anonymous listeners.
    clUserInfo.setOnClickListener(null);
    clUserInfo = null;
    clMealTime.setOnClickListener(null);
    clMealTime = null;
    clBldGlucoseCriterion.setOnClickListener(null);
    clBldGlucoseCriterion = null;
    clBpCriterion.setOnClickListener(null);
    clBpCriterion = null;
    clChangePwd.setOnClickListener(null);
    clChangePwd = null;
    clCheckUpdate.setOnClickListener(null);
    clCheckUpdate = null;
    clLogOut.setOnClickListener(null);
    clLogOut = null;
  }
}
