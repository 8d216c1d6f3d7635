/*
 * Fetches body temperature records as a list from the shared API service.
 */
package com.quaridor.health.model;

import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.base.BaseModel;
import com.quaridor.health.entity.TempDataEntity;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

/**
 * @ClassName 体温列表
 */
public class ReportTempDataListModel extends BaseModel {
    /**
     * Each item is a TempDataEntity; filtering depends entirely on the caller's map.
     */
    public Flowable<BaseEntity<List<TempDataEntity>>> getTempDataList(HashMap<String, String> hashMap) {
        return getApiService().getTempDataList(hashMap);
    }
}
