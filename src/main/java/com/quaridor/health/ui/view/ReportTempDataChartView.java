/*
 * BaseView callback that receives temperature line-chart data as a list of
 * TempChartLineDataEntity.
 */
package com.quaridor.health.ui.view;

import com.quaridor.health.base.BaseView;
import com.quaridor.health.entity.TempChartLineDataEntity;

import java.util.List;

public interface ReportTempDataChartView extends BaseView{
    void getTempDataForChart(List<TempChartLineDataEntity> entities);
}
