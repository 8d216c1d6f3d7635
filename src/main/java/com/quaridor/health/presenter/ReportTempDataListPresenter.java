/*
 * Fetches temperature records for an account between two dates and passes the list to the view.
 * The model call runs on the IO scheduler, and the unwrapped list is delivered on the Android main
 * thread.
 */
package com.quaridor.health.presenter;

import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.base.BaseNetSubscriber;
import com.quaridor.health.base.BasePresenter;
import com.quaridor.health.entity.TempDataEntity;
import com.quaridor.health.model.ReportTempDataListModel;
import com.quaridor.health.ui.view.ReportTempDataListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class ReportTempDataListPresenter extends BasePresenter<ReportTempDataListModel, ReportTempDataListView> {
    protected final String TAG = this.getClass().getSimpleName();

    public ReportTempDataListPresenter(ReportTempDataListModel mModel, ReportTempDataListView mRootView) {
        super(mModel, mRootView);
    }

    /**
     * The request map uses the same keys as the chart request (account, startDate and endDate),
     * but here the model's reply carries a list of TempDataEntity rather than
     * TempChartLineDataEntity.
     */
    public void getTempDataList(String account, String startDate, String endDate) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("account", account);
        paramMap.put("startDate", startDate);
        paramMap.put("endDate", endDate);
        mModel.getTempDataList(paramMap).compose(bindToLifecycle(mRootView)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseNetSubscriber<BaseEntity<List<TempDataEntity>>>(this) {
            @Override
            protected void onSuccess(BaseEntity<List<TempDataEntity>> s) {
                // getData() goes to the view without a null check.
                getView().getTempDataList(s.getData());
            }
        });
    }

}
