/*
 * BaseView callback that receives the trend chart's line data as a list of BGChartLineDataEntity.
 */
package com.quaridor.health.ui.view;

import com.quaridor.health.base.BaseView;
import com.quaridor.health.entity.BGChartLineDataEntity;

import java.util.List;

public interface ReportTrendView extends BaseView {
    void getGluDataForChart(List<BGChartLineDataEntity> entities);
}
