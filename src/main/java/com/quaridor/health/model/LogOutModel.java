/*
 * Calls the service's logOut endpoint with no arguments and returns its Flowable.
 */
package com.quaridor.health.model;

import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.base.BaseModel;

import io.reactivex.Flowable;

public class LogOutModel extends BaseModel {

    public Flowable<BaseEntity> logOut() {
        return getApiService().logOut();
    }
}
