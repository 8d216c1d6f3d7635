/*
 * BaseView callback that receives blood-sugar records as a list of BSugarDataEntity.
 */
package com.quaridor.health.ui.view;

import com.quaridor.health.base.BaseView;
import com.quaridor.health.entity.BSugarDataEntity;

import java.util.List;

public interface ReportFormView extends BaseView {

    void getGluDataList(List<BSugarDataEntity> entities);
}
