/*
 * Login screen: it reads account and password, refuses to send either one empty, and hands both to
 * LoginPresenter, which was built with this activity as its view. A response with status 200 has
 * its user data stored and leads to MainActivity, while any other status shows the server's
 * message. A text watcher shows the password clear icon only while the field has text. The view
 * fields are filled, and clicks routed to onViewClicked, by LoginActivity_ViewBinding.
 */
package com.quaridor.health.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaridor.health.MainActivity;
import com.quaridor.health.R;
import com.quaridor.health.SpConfig;
import com.quaridor.health.base.BaseActivity;
import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.entity.UserInfo;
import com.quaridor.health.model.LoginModel;
import com.quaridor.health.presenter.LoginPresenter;
import com.quaridor.health.ui.dialog.ZToast;
import com.quaridor.health.ui.view.LoginView;
import com.quaridor.health.utils.ZActivityTool;
import com.quaridor.health.utils.ZDataTool;
import com.quaridor.health.utils.ZLog;
import com.quaridor.health.utils.ZSPTool;
import com.quaridor.health.utils.ZUiUtils;

/**
 * 登录页
 */
public class LoginActivity extends BaseActivity<LoginPresenter, LoginModel> implements LoginView {
    /**
     * Package-private so LoginActivity_ViewBinding in the same package can assign and later null
     * these views.
     */
    TextView tvTitle;
    ImageView ivLogo;
    TextView tvLogoName;
    EditText etAccount;
    EditText etPassword;
    ImageView ivPasswordClear;

    /**
     * 账户名称
     */
    private String mAccount;
    /**
     * 密码
     */
    private String mPassWord;

    protected final String TAG = this.getClass().getSimpleName();

    @Override
    protected void initView() {
        // The presenter installed first is the one onLoginClick later calls through mPresenter.
        initPresenter();
        initEditTextView();
        initBaseUI();
        updateApp();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    private void initPresenter() {
        setPresenter(new LoginPresenter(new LoginModel(), this));
    }

    private void initEditTextView() {
        // Reads the field itself rather than s, so the icon follows the password text after every
        // change, including the programmatic clear in onPasswordClear.
        etPassword.addTextChangedListener(new TextWatcher() {//密码框
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (ZDataTool.isNullString(etPassword.getText().toString())) {
                    ivPasswordClear.setVisibility(View.GONE);
                } else {
                    ivPasswordClear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 初始化基础UI
     */
    private void initBaseUI() {
        // Picks the Medek title, logo and name when the custom_medekfrance string is found inside
        // the literal "MedekFrance", otherwise the default app name and logo.
        if ("MedekFrance".contains(getString(R.string.custom_medekfrance))){
            tvTitle.setText(R.string.medek_logo_name);
            ivLogo.setImageResource(R.drawable.logo_top_medek);
            tvLogoName.setText(R.string.medek_logo_name);
        }else {
            tvTitle.setText(R.string.app_name);
            ivLogo.setImageResource(R.drawable.logo_top);
            tvLogoName.setText(R.string.app_name);
        }
    }

    @Override
    public void onLoginSuccess(BaseEntity<UserInfo> userInfoEntity) {
        // A null response is ignored silently: no toast and no navigation.
        if (userInfoEntity == null) {
            return;
        }
        if (200 == userInfoEntity.getStatus()) {
            // Stores the user data under SpConfig.fileKey and SpConfig.userInfo before leaving,
            // then finish removes this screen so Back from MainActivity does not return to login.
            ZSPTool.saveObj(SpConfig.fileKey, SpConfig.userInfo, userInfoEntity.getData());
            ZActivityTool.skipActivity(this, MainActivity.class);
            finish();
        }else {
            // Any non-200 status, for example a failed credential check, keeps the user here and
            // shows the message from the response.
            ZToast.showToast(userInfoEntity.getMessage());
        }
    }

    /**
     * Reached through the binding's debounced listeners; ids other than the three below do
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_login:
                onLoginClick();
                break;
            case R.id.iv_password_clear:
                onPasswordClear();
                break;
            case R.id.tv_register:
                onRegisterClick();
                break;
        }
    }

    /**
     * 点击登录
     */
    private void onLoginClick() {
        ZLog.e(TAG, ">>>onLoginClick.");
        //账户名验证
        mAccount = etAccount.getText().toString();
        mPassWord = etPassword.getText().toString();

        // Account is checked before password, so with both empty only the account prompt is shown
        // and focus goes to the account field.
        if (ZDataTool.isNullString(mAccount)) {
            ZToast.showToast(ZUiUtils.getString(R.string.pls_enter_account));
            etAccount.requestFocus();
            return;
        }
        //密码是否为空判断
        if (ZDataTool.isNullString(mPassWord)) {
            ZToast.showToast(ZUiUtils.getString(R.string.pls_enter_password));
            etPassword.requestFocus();
            return;
        }
        //登录
        mPresenter.login(mAccount, mPassWord);
    }

    /**
     * 点击注册
     */
    private void onRegisterClick() {
        //跳转至注册页面
        ZActivityTool.skipActivity(this, RegisterActivity.class);
    }

    /**
     * 密码一键清零
     */
    private void onPasswordClear() {
        // setText fires the watcher, which hides the clear icon again.
        etPassword.setText("");
        mPassWord = "";
    }

    private void updateApp() {
    }
}
