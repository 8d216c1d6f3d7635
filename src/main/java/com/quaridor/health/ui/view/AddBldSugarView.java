/*
 * BaseView callback that is handed the BaseEntity response once a blood-sugar record is added.
 */
package com.quaridor.health.ui.view;

import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.base.BaseView;

public interface AddBldSugarView extends BaseView {

    void addBloodSugarSuccess(BaseEntity entity);
}
