/*
 * BaseView callback that receives the loaded blood-pressure criterion and the BaseEntity response
 * after updating it.
 */
package com.quaridor.health.ui.view;

import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.base.BaseView;
import com.quaridor.health.entity.BpCriterionEntity;

public interface BpCriterionView extends BaseView {

    void getBpCriterion(BpCriterionEntity criterion);

    void updateBpCriterion(BaseEntity entity);
}
