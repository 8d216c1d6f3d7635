/*
 * Collects registration details in a form, checks them in a fixed order and hands them to a
 * RegisterPresenter as a string map. Clicks on the register and sex areas arrive through
 * onViewClicked. Sex is chosen from a bottom sheet that records the picked index. onRegisterClick
 * validates every field before calling mPresenter.doRegister. The presenter answers through
 * onRegisterSuccess, which shows the returned message and closes the screen only on status 200.
 */
package com.quaridor.health.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quaridor.health.R;
import com.quaridor.health.base.BaseActivity;
import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.model.RegisterModel;
import com.quaridor.health.presenter.RegisterPresenter;
import com.quaridor.health.ui.dialog.ZToast;
import com.quaridor.health.ui.view.RegisterView;
import com.quaridor.health.utils.ZDataTool;
import com.quaridor.health.utils.ZUiUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.HashMap;

public class RegisterActivity extends BaseActivity<RegisterPresenter, RegisterModel> implements RegisterView {

    /**
     * Form views, filled in by RegisterActivity_ViewBinding and set back to null by its unbind().
     */
    EditText etAccount;
    EditText etPassword;
    EditText etConfirmPwd;
    EditText etName;
    TextView tvSex;
    EditText etAge;
    EditText etHeight;
    EditText etWeight;

    /**
     * Built from the runtime class, so a subclass logs under its own simple name.
     */
    protected final String TAG = this.getClass().getSimpleName();

    /**
     * Values read from the form on each register click. Only mSex is set elsewhere, by the sex
     * picker.
     */
    private String mAccount;
    private String mPassWord;
    private String mConfirmPwd;
    private String mName;
    /**
     * Holds the picked index as text, "0" or "1". It stays null until a choice is made, and
     * onRegisterClick checks it before sending.
     */
    private String mSex;
    private String mAge;
    private String mHeight;
    private String mWeight;

    @Override
    protected void initView() {
        // initPresenter runs here, so the presenter must be set up before any register click
        // reaches mPresenter.
        setUpTitle(R.string.login_code);
        initPresenter();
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
        return R.layout.activity_register;
    }

    private void initPresenter() {
        setPresenter(new RegisterPresenter(new RegisterModel(), this));
    }

    /**
     * A null entity is ignored silently. Otherwise the message is always shown, and any status
     * other than 200 keeps the form open for another try.
     */
    @Override
    public void onRegisterSuccess(BaseEntity entity) {
        if (entity == null) {
            return;
        }
        int code = entity.getStatus();
        ZToast.show(entity.getMessage());
        if (200 == code) {
            finish();
        }
    }

    /**
     * The single click entry for the bound areas. Ids without a case fall through and are ignored.
     */
    public void onViewClicked(View v) {

        switch (v.getId()) {
            case R.id.cl_register:  //注册
                onRegisterClick();
                break;
            case R.id.cl_sex_area:  //性别选择
                onSexAreaClick();
                break;
        }
    }
    /**
     * Item order fixes the codes: female is added first, so position 0 means female and male is
     * position 1. Reordering these two lines changes what is sent as gender.
     */
    private void onSexAreaClick() {
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        builder.addItem(ZUiUtils.getString(R.string.female));
        builder.addItem(ZUiUtils.getString(R.string.male));
        builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                // tag is the shown label, so the TextView shows the chosen word while mSex keeps
                // the index.
                tvSex.setText(tag);
                mSex = "" + position;
                dialog.dismiss();
            }
        }).build().show();
    }

    /**
     * Checks run top to bottom, and the first failure shows its message and returns, so the user
     * corrects one field at a time. Nothing is sent until every check passes.
     */
    private void onRegisterClick() {
        Log.e(TAG, ">>>onRegisterClick");
        mAccount = etAccount.getText().toString();
        if (ZDataTool.isNullString(mAccount)) {
            ZToast.show(ZUiUtils.getString(R.string.pls_enter_account));
            return;
        }
        mPassWord = etPassword.getText().toString();
        if (ZDataTool.isNullString(mPassWord)) {
            ZToast.show(ZUiUtils.getString(R.string.pls_enter_password));
            return;
        }
        mConfirmPwd = etConfirmPwd.getText().toString();
        if (ZDataTool.isNullString(mConfirmPwd)) {
            ZToast.show(ZUiUtils.getString(R.string.pls_enter_confirm_pwd));
            return;
        }
        // Compared only after both are known to be non-empty. For example, "abc" and "abd" stop
        // here with the mismatch message.
        if (!mConfirmPwd.equals(mPassWord)) {
            ZToast.showToast(ZUiUtils.getString(R.string.two_passwords_differ));
            return;
        }
        mName = etName.getText().toString();
        if (ZDataTool.isNullString(mName)) {
            ZToast.show(ZUiUtils.getString(R.string.pls_enter_name));
            return;
        }
        Log.e(TAG,"mSex = " + mSex);
        if (ZDataTool.isNullString(mSex)) {
            ZToast.show(ZUiUtils.getString(R.string.pls_select_sex));
            return;
        }
        mAge = etAge.getText().toString();
        if (ZDataTool.isNullString(mAge)) {
            ZToast.show(ZUiUtils.getString(R.string.pls_enter_age));
            return;
        }
        mHeight = etHeight.getText().toString();
        if (ZDataTool.isNullString(mHeight)) {
            ZToast.show(ZUiUtils.getString(R.string.pls_enter_height));
            return;
        }
        mWeight = etWeight.getText().toString();
        if (ZDataTool.isNullString(mWeight)) {
            ZToast.show(ZUiUtils.getString(R.string.pls_enter_weight));
            return;
        }
        // Keys name the request fields. Values stay raw strings, so age, height and weight are
        // neither parsed nor range-checked here.
        HashMap<String, String>  map = new HashMap<>();
        map.put("account", mAccount);
        map.put("password", mPassWord);
        map.put("confirmPassword", mConfirmPwd);
        map.put("fullname", mName);
        map.put("gender", mSex);
        map.put("age", mAge);
        map.put("height", mHeight);
        map.put("weight", mWeight);
        mPresenter.doRegister(map);
    }
}
