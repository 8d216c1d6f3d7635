/*
 * Reads and updates an account's blood glucose criterion through the shared API service, one call
 * each way.
 */
package com.quaridor.health.model;

import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.base.BaseModel;
import com.quaridor.health.entity.BldGlucoseCriterionEntity;
import com.quaridor.health.entity.requestParams.UpdateBldGlucoseCriterionParams;

import io.reactivex.Flowable;

/**
 * @ClassName 获取血糖标准
 */
public class BldSugarCriterionModel extends BaseModel {

    /**
     * Fetches the stored criterion for the given account, wrapped in a BaseEntity.
     */
    public Flowable<BaseEntity<BldGlucoseCriterionEntity>> getGluCriterion(String account) {
        return getApiService().getGluCriterion(account);
    }

    /**
     * Sends a typed params object rather than the string map used by the blood pressure update.
     */
    public Flowable<BaseEntity> updateGluCriterion(UpdateBldGlucoseCriterionParams params) {
        return getApiService().updateGluCriterion(params);
    }
}
