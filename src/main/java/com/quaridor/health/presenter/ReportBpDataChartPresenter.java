/*
 * Requests blood pressure chart data for an account and date range and passes the list to the
 * view. getBpDataForChart maps account, startDate and endDate into the request. It runs the call
 * on the IO scheduler and delivers the unwrapped list on the Android main thread.
 */
package com.quaridor.health.presenter;

import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.base.BaseNetSubscriber;
import com.quaridor.health.base.BasePresenter;
import com.quaridor.health.entity.BpChartLineDataEntity;
import com.quaridor.health.model.ReportBpDataChartModel;
import com.quaridor.health.ui.view.ReportBpDataChartView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class ReportBpDataChartPresenter extends BasePresenter<ReportBpDataChartModel, ReportBpDataChartView> {
    protected final String TAG = this.getClass().getSimpleName();

    public ReportBpDataChartPresenter(ReportBpDataChartModel mModel, ReportBpDataChartView mRootView) {
        super(mModel, mRootView);
    }

    /**
     * The dates go to the model as given, so neither their format nor whether start comes before
     * end is checked here.
     */
    public void getBpDataForChart(String account, String startDate, String endDate) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("account", account);
        paramMap.put("startDate", startDate);
        paramMap.put("endDate", endDate);
        mModel.getBpDataForChart(paramMap).compose(bindToLifecycle(mRootView)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseNetSubscriber<BaseEntity<List<BpChartLineDataEntity>>>(this) {
            @Override
            protected void onSuccess(BaseEntity<List<BpChartLineDataEntity>> s) {
                // Only the list inside the reply reaches the view, not the wrapping entity.
                getView().getBpDataForChart(s.getData());
            }
        });
    }

}
