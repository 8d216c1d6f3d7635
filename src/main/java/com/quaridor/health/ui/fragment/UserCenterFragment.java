/*
 * Shows the signed-in user's profile and routes taps on the settings rows. initView creates the
 * logout presenter, then fills name, gender icon and text, age and app version from the UserInfo
 * stored in preferences. Taps arrive in onViewClicked, which opens the meal-time,
 * glucose-criterion or blood-pressure-criterion screens or asks the presenter to log out. The
 * presenter reports back through onLogout, which clears stored user data, opens the login screen
 * and closes MainActivity.
 */
package com.quaridor.health.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaridor.health.MainActivity;
import com.quaridor.health.MainApplication;
import com.quaridor.health.R;
import com.quaridor.health.SpConfig;
import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.base.BaseFragment;
import com.quaridor.health.entity.UserInfo;
import com.quaridor.health.model.LogOutModel;
import com.quaridor.health.presenter.LogOutPresenter;
import com.quaridor.health.ui.activity.BldSugarCriterionActivity;
import com.quaridor.health.ui.activity.BpCriterionActivity;
import com.quaridor.health.ui.activity.LoginActivity;
import com.quaridor.health.ui.activity.MealTimeActivity;
import com.quaridor.health.ui.view.LogOutView;
import com.quaridor.health.utils.ZActivityTool;
import com.quaridor.health.utils.ZDeviceTool;
import com.quaridor.health.utils.ZLog;
import com.quaridor.health.utils.ZSPTool;
import com.quaridor.health.utils.ZUiUtils;

public class UserCenterFragment extends BaseFragment implements LogOutView {
    protected final String TAG = getClass().getSimpleName();
    ImageView ivTag;
    TextView tvName;
    TextView tvGender;
    TextView tvAge;
    TextView tvVersion;

    /**
     * Kept in a field because the log-out row uses it long after initView creates it.
     */
    private LogOutPresenter mLogOutPresenter;

    public static UserCenterFragment newInstance() {
        UserCenterFragment fragment = new UserCenterFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_usercenter;
    }

    @Override
    protected void initView(View view) {
        initPresenter();
        initBaseUI();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initPresenter() {
        mLogOutPresenter = new LogOutPresenter(new LogOutModel(), this);
    }

    @Override
    public void onLogout(BaseEntity baseEntity) {
        //清楚登录信息
        MainApplication.getInstance().clearUserData();
        //跳转登录页
        ZActivityTool.skipActivity(getActivity(), LoginActivity.class);
        //销毁主页
        ZActivityTool.finishActivity(MainActivity.class);
    }

    /**
     * Ids without a case fall through to default and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_user_info:
                userInfoOnClick();
                break;
            case R.id.cl_meal_time:
                mealTimeOnClick();
                break;
            case R.id.cl_bld_glucose_criterion:
                bldGlucoseCriterionOnClick();
                break;
            case R.id.cl_bp_criterion:
                bpCriterionOnClick();
                break;
            case R.id.cl_change_pwd:
                changePwdOnClick();
                break;
            case R.id.cl_check_update:
                checkUpdateOnClick();
                break;
            case R.id.cl_logOut:
                logOutOnClick();
                break;
            default:break;
        }
    }

    private void initBaseUI() {
        // With no stored UserInfo the method logs and returns, leaving every view as the layout
        // defines it.
        UserInfo userInfo = (UserInfo) ZSPTool.getObj(SpConfig.fileKey, SpConfig.userInfo);
        if (null == userInfo) {
            ZLog.e(TAG, "null == userInfo.");
            return;
        }
        //name
        tvName.setText(userInfo.getFullname());
        //gender
        int rId = R.drawable.man;
        String gender = getString(R.string.male);
        // Only gender 0 shows as female with the girl icon; every other value shows male.
        if (userInfo.getGender() == 0) {
            rId = R.drawable.girl;
            gender = getString(R.string.female);
        }
        ivTag.setImageResource(rId);
        tvGender.setText(gender);
        //age
        tvAge.setText(userInfo.getAge() + " " + ZUiUtils.getString(R.string.year_old));
        //version
        tvVersion.setText("V" + ZDeviceTool.getAppVersionName(getActivity()));
    }

    private void mealTimeOnClick() {
        ZActivityTool.skipActivity(mActivity, MealTimeActivity.class);
    }

    private void bldGlucoseCriterionOnClick() {
        ZActivityTool.skipActivity(mActivity, BldSugarCriterionActivity.class);
    }

    private void bpCriterionOnClick() {
        ZActivityTool.skipActivity(mActivity, BpCriterionActivity.class);
    }

    private void logOutOnClick() {
        mLogOutPresenter.logOut();
    }

    private void changePwdOnClick() {

    }

    private void checkUpdateOnClick() {

    }

    private void userInfoOnClick() {

    }
}
