/*
 * Fetches and updates the blood pressure criterion for an account and reports each result to the
 * view. getBpCriterion gives the view the unwrapped entity, while updateBpCriterion gives it the
 * whole reply. Both run the request on the IO scheduler and the callback on the Android main
 * thread.
 */
package com.quaridor.health.presenter;

import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.base.BaseNetSubscriber;
import com.quaridor.health.base.BasePresenter;
import com.quaridor.health.entity.BpCriterionEntity;
import com.quaridor.health.model.BpCriterionModel;
import com.quaridor.health.ui.view.BpCriterionView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class BpCriterionPresenter extends BasePresenter<BpCriterionModel, BpCriterionView> {
    protected final String TAG = this.getClass().getSimpleName();

    public BpCriterionPresenter(BpCriterionModel mModel, BpCriterionView mRootView) {
        super(mModel, mRootView);
    }

    public void getBpCriterion(String account) {
        mModel.getBpCriterion(account).compose(bindToLifecycle(mRootView)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseNetSubscriber<BaseEntity<BpCriterionEntity>>(this) {
            @Override
            protected void onSuccess(BaseEntity<BpCriterionEntity> s) {
                getView().getBpCriterion(s.getData());
            }
        });
    }

    /**
     * The caller builds the whole map, so the key names and any account entry are up to it; this
     * method adds nothing.
     */
    public void updateBpCriterion(HashMap<String, String> map) {
        mModel.updateBpCriterion(map).compose(bindToLifecycle(mRootView)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseNetSubscriber<BaseEntity>(this) {
            @Override
            protected void onSuccess(BaseEntity s) {
                getView().updateBpCriterion(s);
            }
        });
    }
}
