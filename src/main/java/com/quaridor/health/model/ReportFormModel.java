/*
 * Fetches a list of blood glucose records for report display from the shared API service.
 */
package com.quaridor.health.model;

import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.base.BaseModel;
import com.quaridor.health.entity.BSugarDataEntity;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public class ReportFormModel extends BaseModel {

    /**
     * Query fields arrive as a string map and are forwarded unchanged.
     */
    public Flowable<BaseEntity<List<BSugarDataEntity>>> getGluDataList(HashMap<String, String> hashMap) {
        return getApiService().getGluDataList(hashMap);
    }
}
