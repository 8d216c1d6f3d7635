/*
 * Sends a new blood glucose record to the server through the shared API service.
 */
package com.quaridor.health.model;

import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.base.BaseModel;

import io.reactivex.Flowable;

import java.util.HashMap;

/**
 * @ClassName 血糖增加
 */
public class AddBldSugarModel extends BaseModel {

    /**
     * Returns the service's Flowable as is; the caller subscribes and handles errors.
     */
    public Flowable<BaseEntity> addGluData(HashMap<String, String> hashMap) {
        return getApiService().addGluData(hashMap);
    }
}
