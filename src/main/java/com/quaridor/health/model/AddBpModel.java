/*
 * Sends a new blood pressure record to the server through the shared API service.
 */
package com.quaridor.health.model;

import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.base.BaseModel;

import io.reactivex.Flowable;

import java.util.HashMap;

/**
 * @ClassName 血压增加model
 **/
public class AddBpModel extends BaseModel {
    /**
     * Map keys and values go to the service unchecked; any validation is left to callers.
     */
    public Flowable<BaseEntity> addBpData(HashMap<String, String> hashMap) {
        return getApiService().addBpData(hashMap);
    }
}
