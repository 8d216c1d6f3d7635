/*
 * Reports whether requested permissions were granted or refused.
 */
package com.quaridor.health.ui.Interface;

public interface IPermissionsListener {
    void onPermissionsSuccess();

    void onPermissionsFail();
}
