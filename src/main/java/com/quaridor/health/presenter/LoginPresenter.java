/*
 * Sends the account and password to the model as a login request and gives the view the full reply
 * with its UserInfo payload. The request runs on the IO scheduler and the callback on the Android
 * main thread. Only onSuccess is overridden here.
 */
package com.quaridor.health.presenter;

import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.base.BaseNetSubscriber;
import com.quaridor.health.base.BasePresenter;
import com.quaridor.health.entity.UserInfo;
import com.quaridor.health.model.LoginModel;
import com.quaridor.health.ui.view.LoginView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class LoginPresenter extends BasePresenter<LoginModel, LoginView> {

    protected final String TAG = this.getClass().getSimpleName();

    public LoginPresenter(LoginModel mModel, LoginView mRootView) {
        super(mModel, mRootView);
    }

    /**
     * The password goes into the map exactly as given, with no hashing or trimming in this method.
     */
    public void login(String account, String password) {
        HashMap<String, String> param = new HashMap<>();
        param.put("account", account);
        param.put("password", password);
        mModel.login(param)
                .compose(bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSubscriber<BaseEntity<UserInfo>>(this, false) {

                    @Override
                    protected void onSuccess(BaseEntity<UserInfo> s) {
                        getView().onLoginSuccess(s);
                    }
                });
    }
}
