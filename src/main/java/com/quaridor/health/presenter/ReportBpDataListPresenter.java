/*
 * Fetches blood pressure records for an account between two dates and hands the list to the view.
 * The request runs on the IO scheduler, and the unwrapped list arrives on the Android main thread.
 */
package com.quaridor.health.presenter;

import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.base.BaseNetSubscriber;
import com.quaridor.health.base.BasePresenter;
import com.quaridor.health.entity.BpDataEntity;
import com.quaridor.health.model.ReportBpDataListModel;
import com.quaridor.health.ui.view.ReportBpDataListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class ReportBpDataListPresenter extends BasePresenter<ReportBpDataListModel, ReportBpDataListView> {
    protected final String TAG = this.getClass().getSimpleName();

    public ReportBpDataListPresenter(ReportBpDataListModel mModel, ReportBpDataListView mRootView) {
        super(mModel, mRootView);
    }

    /**
     * Unlike the add presenters, the account is a parameter rather than being read from the
     * application, so the caller chooses which account is queried.
     */
    public void getBpDataList(String account, String startDate, String endDate) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("account", account);
        paramMap.put("startDate", startDate);
        paramMap.put("endDate", endDate);
        mModel.getBpDataList(paramMap).compose(bindToLifecycle(mRootView)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseNetSubscriber<BaseEntity<List<BpDataEntity>>>(this) {
            @Override
            protected void onSuccess(BaseEntity<List<BpDataEntity>> s) {
                // getData() is forwarded to the view without a null check.
                getView().getBpDataList(s.getData());
            }
        });
    }
}
