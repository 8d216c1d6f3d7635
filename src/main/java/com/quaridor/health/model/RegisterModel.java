/*
 * Submits registration fields as a string map to the shared API service.
 */
package com.quaridor.health.model;

import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.base.BaseModel;

import io.reactivex.Flowable;

import java.util.HashMap;

public class RegisterModel extends BaseModel {
    /**
     * Only a bare BaseEntity comes back, with no user data.
     */
    public Flowable<BaseEntity> doRegister(HashMap<String, String> hashMap) {
        return getApiService().doRegister(hashMap);
    }
}
