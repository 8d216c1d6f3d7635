/*
 * Sends a caller-built registration map to the model and gives the view the reply on success. The
 * request runs on the IO scheduler and the callback on the Android main thread. As in login and
 * logout, the subscriber is built with the extra false argument.
 */
package com.quaridor.health.presenter;

import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.base.BaseNetSubscriber;
import com.quaridor.health.base.BasePresenter;
import com.quaridor.health.model.RegisterModel;
import com.quaridor.health.ui.view.RegisterView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class RegisterPresenter extends BasePresenter<RegisterModel, RegisterView> {

    protected final String TAG = this.getClass().getSimpleName();

    public RegisterPresenter(RegisterModel mModel, RegisterView mRootView) {
        super(mModel, mRootView);
    }

    /**
     * The map is passed through untouched; unlike the add presenters, no account entry is added
     * here.
     */
    public void doRegister(HashMap<String, String> data) {
        mModel.doRegister(data)
                .compose(bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSubscriber<BaseEntity>(this, false) {
                    @Override
                    protected void onSuccess(BaseEntity s) {
                        getView().onRegisterSuccess(s);
                    }
                });
    }
}
