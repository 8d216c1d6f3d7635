/*
 * Reads and updates the blood glucose criterion through the model and reports each result to the
 * view. Both methods run the request on the IO scheduler and the callback on the Android main
 * thread. An update does not reload the criterion; only getGluCriterion hands the view an entity.
 */
package com.quaridor.health.presenter;

import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.base.BaseNetSubscriber;
import com.quaridor.health.base.BasePresenter;
import com.quaridor.health.entity.BldGlucoseCriterionEntity;
import com.quaridor.health.entity.requestParams.UpdateBldGlucoseCriterionParams;
import com.quaridor.health.model.BldSugarCriterionModel;
import com.quaridor.health.ui.view.BldSugarCriterionView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BldSugarCriterionPresenter extends BasePresenter<BldSugarCriterionModel, BldSugarCriterionView> {
    protected final String TAG = this.getClass().getSimpleName();

    public BldSugarCriterionPresenter(BldSugarCriterionModel mModel, BldSugarCriterionView mRootView) {
        super(mModel, mRootView);
    }

    public void getGluCriterion(String account) {
        mModel.getGluCriterion(account).compose(bindToLifecycle(mRootView)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseNetSubscriber<BaseEntity<BldGlucoseCriterionEntity>>(this) {
            @Override
            protected void onSuccess(BaseEntity<BldGlucoseCriterionEntity> s) {
                // Only the unwrapped data reaches the view, not the wrapping BaseEntity, and
                // getData() is passed on without a null check.
                getView().getBldSugarCriterion(s.getData());
            }
        });
    }

    /**
     * Unlike the map-based calls elsewhere, the request here is a typed params object built by the
     * caller, and it is handed to the model as is.
     */
    public void updateGluCriterion(UpdateBldGlucoseCriterionParams updateBldGlucoseCriterionParams) {
        mModel.updateGluCriterion(updateBldGlucoseCriterionParams).compose(bindToLifecycle(mRootView)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseNetSubscriber<BaseEntity>(this) {
            @Override
            protected void onSuccess(BaseEntity s) {
                getView().updateBldSugarCriterion(s);
            }
        });
    }
}
