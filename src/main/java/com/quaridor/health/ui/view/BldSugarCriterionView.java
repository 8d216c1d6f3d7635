/*
 * BaseView callback with two results: the loaded blood-glucose criterion entity, and the
 * BaseEntity response to updating it.
 */
package com.quaridor.health.ui.view;

import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.base.BaseView;
import com.quaridor.health.entity.BldGlucoseCriterionEntity;

public interface BldSugarCriterionView extends BaseView {

    void getBldSugarCriterion(BldGlucoseCriterionEntity criterion);

    void updateBldSugarCriterion(BaseEntity entity);
}
