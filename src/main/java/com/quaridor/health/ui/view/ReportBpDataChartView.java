/*
 * BaseView callback that receives blood-pressure line-chart data as a list of
 * BpChartLineDataEntity.
 */
package com.quaridor.health.ui.view;

import com.quaridor.health.base.BaseView;
import com.quaridor.health.entity.BpChartLineDataEntity;

import java.util.List;

public interface ReportBpDataChartView extends BaseView {

    void getBpDataForChart(List<BpChartLineDataEntity> entities);
}
