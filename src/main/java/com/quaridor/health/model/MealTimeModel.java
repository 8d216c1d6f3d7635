/*
 * Reads and updates an account's check time windows through the shared API service.
 */
package com.quaridor.health.model;

import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.base.BaseModel;
import com.quaridor.health.entity.MealTimeEntity;
import com.quaridor.health.entity.requestParams.UpDateMealTimeParams;

import io.reactivex.Flowable;

/**
 * @ClassName 饭点时间
 */
public class MealTimeModel extends BaseModel {

    /**
     * Returns a MealTimeEntity for the account inside BaseEntity.
     */
    public Flowable<BaseEntity<MealTimeEntity>> getCheckTime(String account) {
        return getApiService().getCheckTime(account);
    }

    /**
     * Update sends a typed UpDateMealTimeParams object and gets back a BaseEntity with no typed
     * payload.
     */
    public Flowable<BaseEntity> updateCheckTime(UpDateMealTimeParams params) {
        return getApiService().updateCheckTime(params);
    }
}
