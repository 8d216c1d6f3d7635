/*
 * Fetches blood glucose points for a trend chart from the shared API service.
 */
package com.quaridor.health.model;

import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.base.BaseModel;
import com.quaridor.health.entity.BGChartLineDataEntity;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public class ReportTrendModel extends BaseModel {

    /**
     * Items are BGChartLineDataEntity; the map is forwarded as is, with no defaults added.
     */
    public Flowable<BaseEntity<List<BGChartLineDataEntity>>> getGluDataForChart(HashMap<String, String> hashMap) {
        return getApiService().getGluDataForChart(hashMap);
    }
}
