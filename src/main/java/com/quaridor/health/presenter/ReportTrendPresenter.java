/*
 * Fetches blood-glucose points for a trend chart. It packs the account and the date and check-time
 * filters into a request map, asks the model for the data on an IO thread, and passes the returned
 * list to the view on the Android main thread. The stream is also tied to the view's lifecycle
 * through bindToLifecycle.
 */
package com.quaridor.health.presenter;

import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.base.BaseNetSubscriber;
import com.quaridor.health.base.BasePresenter;
import com.quaridor.health.entity.BGChartLineDataEntity;
import com.quaridor.health.model.ReportTrendModel;
import com.quaridor.health.ui.view.ReportTrendView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class ReportTrendPresenter extends BasePresenter<ReportTrendModel, ReportTrendView> {
    protected final String TAG = this.getClass().getSimpleName();

    public ReportTrendPresenter(ReportTrendModel mModel, ReportTrendView mRootView) {
        super(mModel, mRootView);
    }


    /**
     * 获取血糖表后图数据
     *
     * @param account
     * @param startDate
     * @param endDate
     * @param checkTimeType
     */
    public void getGluDataForChart(String account, String startDate, String endDate, String checkTimeType) {
        // The keys are the request parameter names handed to the model; the values go in exactly
        // as given, so null or empty arguments are forwarded unchanged.
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("account", account);
        paramMap.put("startDate", startDate);
        paramMap.put("endDate", endDate);
        paramMap.put("checkTimeType", checkTimeType);
        // The stream is bound to mRootView's lifecycle first, then the model call is subscribed on
        // Schedulers.io() and observed on the main thread, so the view callback can touch UI
        // widgets.
        getModel().getGluDataForChart(paramMap)
                .compose(bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSubscriber<BaseEntity<List<BGChartLineDataEntity>>>(this) {
                    @Override
                    protected void onSuccess(BaseEntity<List<BGChartLineDataEntity>> entity) {
                        // Only the success path is handled here; the list inside the BaseEntity
                        // wrapper is passed to the view as is, and failures are left to
                        // BaseNetSubscriber, which receives this presenter.
                        getView().getGluDataForChart(entity.getData());
                    }
                });

    }


}
