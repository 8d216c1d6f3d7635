/*
 * Sends a new body temperature record to the server through the shared API service.
 */
package com.quaridor.health.model;

import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.base.BaseModel;

import io.reactivex.Flowable;

import java.util.HashMap;

/**
 * @ClassName 体温增加
 */
public class AddTempModel extends BaseModel {
    /**
     * The returned Flowable is the service's own, with no threading or error handling set here.
     */
    public Flowable<BaseEntity> addTempData(HashMap<String, String> hashMap) {
        return getApiService().addTempData(hashMap);
    }
}
