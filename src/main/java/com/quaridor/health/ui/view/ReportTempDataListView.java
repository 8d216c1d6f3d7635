/*
 * BaseView callback that receives temperature records as a list of TempDataEntity.
 */
package com.quaridor.health.ui.view;

import com.quaridor.health.base.BaseView;
import com.quaridor.health.entity.TempDataEntity;

import java.util.List;

public interface ReportTempDataListView extends BaseView{
    void getTempDataList(List<TempDataEntity> entities);
}
