/*
 * Builds the request for a new blood glucose reading and forwards the model's reply to the view.
 * addGluData packs the caller's fields and the current user account into one map and hands it to
 * the model. The request runs on the IO scheduler and the callback on the Android main thread.
 */
package com.quaridor.health.presenter;

import com.quaridor.health.MainApplication;
import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.base.BaseNetSubscriber;
import com.quaridor.health.base.BasePresenter;
import com.quaridor.health.model.AddBldSugarModel;
import com.quaridor.health.ui.view.AddBldSugarView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class AddBldSugarPresenter extends BasePresenter<AddBldSugarModel, AddBldSugarView> {

    protected final String TAG = this.getClass().getSimpleName();

    public AddBldSugarPresenter(AddBldSugarModel mModel, AddBldSugarView mRootView) {
        super(mModel, mRootView);
    }

    /**
     * Every argument goes into the map unchanged, so no parsing or range check of value happens
     * here. A null argument simply becomes a null map entry, which HashMap allows.
     */
    public void addGluData(String checkTime, String measureTime, String remarks, String value, String inputWay) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("account", MainApplication.getInstance().getUserAccount());
        paramsMap.put("checkTime", checkTime);
        paramsMap.put("measureTime", measureTime);
        paramsMap.put("remarks", remarks);
        paramsMap.put("value", value);
        paramsMap.put("inputWay", inputWay);
        mModel.addGluData(paramsMap)
                .compose(bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSubscriber<BaseEntity>(this) {
                    @Override
                    protected void onSuccess(BaseEntity s) {
                        getView().addBloodSugarSuccess(s);
                    }
                });
    }
}
