/*
 * BaseView callback that is handed the BaseEntity response once a blood-pressure record is added.
 */
package com.quaridor.health.ui.view;

import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.base.BaseView;

public interface AddBpView extends BaseView {

    void addBpSuccess(BaseEntity entity);
}
