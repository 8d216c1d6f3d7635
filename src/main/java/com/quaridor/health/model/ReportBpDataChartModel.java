/*
 * Fetches blood pressure points for a chart, filtered by whatever query fields the caller puts in
 * the map.
 */
package com.quaridor.health.model;

import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.base.BaseModel;
import com.quaridor.health.entity.BpChartLineDataEntity;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

/**
 * @ClassName 血压图表model
 **/
public class ReportBpDataChartModel extends BaseModel{
    /**
     * The result is a list of BpChartLineDataEntity; an empty list is passed on unchanged.
     */
    public Flowable<BaseEntity<List<BpChartLineDataEntity>>> getBpDataForChart(HashMap<String, String> hashMap) {
        return getApiService().getBpDataForChart(hashMap);
    }

}
