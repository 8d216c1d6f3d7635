/*
 * BaseView callback that receives blood-pressure records as a list of BpDataEntity.
 */
package com.quaridor.health.ui.view;

import com.quaridor.health.base.BaseView;
import com.quaridor.health.entity.BpDataEntity;

import java.util.List;

public interface ReportBpDataListView extends BaseView {

    void getBpDataList(List<BpDataEntity> entities);
}
