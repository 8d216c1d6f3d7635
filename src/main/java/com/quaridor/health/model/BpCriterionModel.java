/*
 * Reads and updates an account's blood pressure criterion through the shared API service.
 */
package com.quaridor.health.model;

import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.base.BaseModel;
import com.quaridor.health.entity.BpCriterionEntity;

import io.reactivex.Flowable;

import java.util.HashMap;

/**
 * @ClassName 血压标准
 **/
public class BpCriterionModel extends BaseModel {
    /**
     * The payload is a BpCriterionEntity inside BaseEntity.
     */
    public Flowable<BaseEntity<BpCriterionEntity>> getBpCriterion(String account) {
        return getApiService().getBpCriterion(account);
    }

    /**
     * Update takes a string map, so its keys must match what the service expects; none are checked
     * here.
     */
    public Flowable<BaseEntity> updateBpCriterion(HashMap<String, String> params) {
        return getApiService().updateBpCriterion(params);
    }
}
