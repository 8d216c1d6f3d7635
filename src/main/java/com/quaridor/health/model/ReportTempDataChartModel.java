/*
 * Fetches body temperature points for a chart from the shared API service.
 */
package com.quaridor.health.model;

import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.base.BaseModel;
import com.quaridor.health.entity.TempChartLineDataEntity;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

/**
 * @ClassName 体温图表model
 */
public class ReportTempDataChartModel extends BaseModel {

    /**
     * Returns TempChartLineDataEntity items; the map holds the caller's query fields, passed
     * through unchanged.
     */
    public Flowable<BaseEntity<List<TempChartLineDataEntity>>> getTempDataForChart(HashMap<String, String> hashMap) {
        return getApiService().getTempDataForChart(hashMap);
    }
}
