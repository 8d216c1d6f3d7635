/*
 * Asks the model to log out and reports back to the view through onLogout both when a reply
 * arrives and when a network error occurs. A null argument to onLogout marks the network error
 * case.
 */
package com.quaridor.health.presenter;

import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.base.BaseNetSubscriber;
import com.quaridor.health.base.BasePresenter;
import com.quaridor.health.model.LogOutModel;
import com.quaridor.health.ui.view.LogOutView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LogOutPresenter extends BasePresenter<LogOutModel, LogOutView> {

    protected final String TAG = this.getClass().getSimpleName();

    public LogOutPresenter(LogOutModel mModel, LogOutView mRootView) {
        super(mModel, mRootView);
    }


    public void logOut() {
        mModel.logOut()
                .compose(bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSubscriber<BaseEntity>(this, false) {

                    @Override
                    public void onNext(BaseEntity value) {
                        getView().onLogout(value);
                    }

                    @Override
                    protected void onSuccess(BaseEntity s) {
                        getView().onLogout(s);
                    }

                    @Override
                    public void onNetError(String msg) {
                        // super runs first, so the base error handling happens before the view
                        // receives the null that marks the failed logout.
                        super.onNetError(msg);
                        getView().onLogout(null);
                    }
                });
    }
}
