/*
 * Fetches blood glucose records for an account between two dates and hands the list to the view.
 * The account and both dates become map entries for the model call. The call runs on the IO
 * scheduler, and the result is delivered on the Android main thread.
 */
package com.quaridor.health.presenter;

import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.base.BaseNetSubscriber;
import com.quaridor.health.base.BasePresenter;
import com.quaridor.health.entity.BSugarDataEntity;
import com.quaridor.health.model.ReportFormModel;
import com.quaridor.health.ui.view.ReportFormView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class ReportFormPresenter extends BasePresenter<ReportFormModel, ReportFormView> {
    protected final String TAG = this.getClass().getSimpleName();

    public ReportFormPresenter(ReportFormModel mModel, ReportFormView mRootView) {
        super(mModel, mRootView);
    }

    /**
     * No date checks happen here, so empty or reversed dates reach the model exactly as the caller
     * gave them.
     */
    public void getGluDataList(String account, String startDate, String endDate) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("account", account);
        paramMap.put("startDate", startDate);
        paramMap.put("endDate", endDate);
        mModel.getGluDataList(paramMap).compose(bindToLifecycle(mRootView)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseNetSubscriber<BaseEntity<List<BSugarDataEntity>>>(this) {
            @Override
            protected void onSuccess(BaseEntity<List<BSugarDataEntity>> s) {
                getView().getGluDataList(s.getData());
            }
        });
    }
}
