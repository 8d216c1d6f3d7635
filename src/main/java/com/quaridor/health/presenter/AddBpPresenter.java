/*
 * Builds the request for a new blood pressure reading and hands the model's reply to the view.
 * addBpData fills a map with the caller's values and the account taken from the application
 * instance. It then subscribes to the model's call, with the work on the IO scheduler and the
 * result on the Android main thread.
 */
package com.quaridor.health.presenter;

import com.quaridor.health.MainApplication;
import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.base.BaseNetSubscriber;
import com.quaridor.health.base.BasePresenter;
import com.quaridor.health.model.AddBpModel;
import com.quaridor.health.ui.view.AddBpView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class AddBpPresenter extends BasePresenter<AddBpModel, AddBpView> {

    protected final String TAG = this.getClass().getSimpleName();

    public AddBpPresenter(AddBpModel mModel, AddBpView mRootView) {
        super(mModel, mRootView);
    }

    /**
     * The diastolic value comes before systolic in the argument list, so callers have to keep that
     * order. Both are passed on as strings with no check.
     */
    public void addBpData(String diastolicPressure, String systolicPressure, String heartRate, String measureTime, String remarks) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("account", MainApplication.getInstance().getUserAccount());
        paramsMap.put("diastolicPressure", diastolicPressure);
        paramsMap.put("systolicPressure", systolicPressure);
        paramsMap.put("heartRate", heartRate);
        paramsMap.put("measureTime", measureTime);
        paramsMap.put("remarks", remarks);
        mModel.addBpData(paramsMap)
                .compose(bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSubscriber<BaseEntity>(this) {
                    @Override
                    protected void onSuccess(BaseEntity s) {
                        getView().addBpSuccess(s);
                    }
                });
    }
}
