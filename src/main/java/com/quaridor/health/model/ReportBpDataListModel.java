/*
 * Fetches blood pressure records as a list, using query fields supplied in a string map.
 */
package com.quaridor.health.model;

import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.base.BaseModel;
import com.quaridor.health.entity.BpDataEntity;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

/**
 * @ClassName 血压列表
 **/
public class ReportBpDataListModel extends BaseModel {
    /**
     * Each list item is a BpDataEntity; any paging or filters come only from the map.
     */
    public Flowable<BaseEntity<List<BpDataEntity>>> getBpDataList(HashMap<String, String> hashMap) {
        return getApiService().getBpDataList(hashMap);
    }

}
