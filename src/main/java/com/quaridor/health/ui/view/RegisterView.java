/*
 * BaseView callback that is handed the BaseEntity response to a registration.
 */
package com.quaridor.health.ui.view;

import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.base.BaseView;

public interface RegisterView extends BaseView {

    void onRegisterSuccess(BaseEntity response);
}
