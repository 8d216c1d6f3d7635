/*
 * Submits login fields as a string map and returns the server's UserInfo wrapped in BaseEntity.
 */
package com.quaridor.health.model;

import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.base.BaseModel;
import com.quaridor.health.entity.UserInfo;

import io.reactivex.Flowable;

import java.util.HashMap;

public class LoginModel extends BaseModel {

    /**
     * Nothing is stored locally here; keeping the returned UserInfo is left to the caller.
     */
    public Flowable<BaseEntity<UserInfo>> login(HashMap<String, String> hashMap) {
        return getApiService().login(hashMap);
    }
}
