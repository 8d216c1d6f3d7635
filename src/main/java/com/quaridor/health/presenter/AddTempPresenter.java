/*
 * Sends a new temperature reading to the model and passes the reply to the view. addTempData puts
 * the reading, time, remarks and input way into a map and adds the account from the application
 * instance. The request runs on the IO scheduler and the callback on the Android main thread.
 */
package com.quaridor.health.presenter;

import com.quaridor.health.MainApplication;
import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.base.BaseNetSubscriber;
import com.quaridor.health.base.BasePresenter;
import com.quaridor.health.model.AddTempModel;
import com.quaridor.health.ui.view.AddTempView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class AddTempPresenter extends BasePresenter<AddTempModel, AddTempView> {

    protected final String TAG = this.getClass().getSimpleName();

    public AddTempPresenter(AddTempModel mModel, AddTempView mRootView) {
        super(mModel, mRootView);
    }

    public void addTempData(String value, String measureTime, String remarks, String inputWay) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("account", MainApplication.getInstance().getUserAccount());
        paramsMap.put("value", value);
        paramsMap.put("measureTime", measureTime);
        paramsMap.put("remarks", remarks);
        paramsMap.put("inputWay", inputWay);
        mModel.addTempData(paramsMap)
                .compose(bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSubscriber<BaseEntity>(this) {
                    @Override
                    protected void onSuccess(BaseEntity s) {
                        // Only onSuccess is overridden, so any other outcome is handled by
                        // BaseNetSubscriber alone and this class tells the view nothing about it.
                        getView().addTempSuccess(s);
                    }
                });
    }
}
