/*
 * Requests temperature chart data for an account and date range and hands the list to the view.
 * getTempDataForChart puts account, startDate and endDate into a map. It runs the model call on
 * the IO scheduler and delivers the unwrapped list on the Android main thread.
 */
package com.quaridor.health.presenter;

import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.base.BaseNetSubscriber;
import com.quaridor.health.base.BasePresenter;
import com.quaridor.health.entity.TempChartLineDataEntity;
import com.quaridor.health.model.ReportTempDataChartModel;
import com.quaridor.health.ui.view.ReportTempDataChartView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class ReportTempDataChartPresenter extends BasePresenter<ReportTempDataChartModel, ReportTempDataChartView> {
    protected final String TAG = this.getClass().getSimpleName();

    public ReportTempDataChartPresenter(ReportTempDataChartModel mModel, ReportTempDataChartView mRootView) {
        super(mModel, mRootView);
    }

    /**
     * The three values are passed through untouched, so their format is whatever the caller
     * supplies.
     */
    public void getTempDataForChart(String account, String startDate, String endDate) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("account", account);
        paramMap.put("startDate", startDate);
        paramMap.put("endDate", endDate);
        mModel.getTempDataForChart(paramMap).compose(bindToLifecycle(mRootView)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseNetSubscriber<BaseEntity<List<TempChartLineDataEntity>>>(this) {
            @Override
            protected void onSuccess(BaseEntity<List<TempChartLineDataEntity>> s) {
                // Only the list inside the reply reaches the view, not the wrapping entity.
                getView().getTempDataForChart(s.getData());
            }
        });
    }
}
