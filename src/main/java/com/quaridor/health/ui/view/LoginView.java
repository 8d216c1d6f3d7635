/*
 * BaseView callback that is handed the login response, a BaseEntity carrying UserInfo.
 */
package com.quaridor.health.ui.view;

import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.base.BaseView;
import com.quaridor.health.entity.UserInfo;

public interface LoginView extends BaseView {

    void onLoginSuccess(BaseEntity<UserInfo> response);

}
