/*
 * Callbacks for one BLE connection: attempt started, failure, success with the GATT profile and
 * device address, and a later disconnection.
 */
package com.quaridor.health.ui.Interface;

import com.inuker.bluetooth.library.model.BleGattProfile;

public interface IBleConnectListener {

    void onStartConnect();

    void onConnectFail();

    void onConnectSuccess(int code, BleGattProfile profile, String macAddress);

    void onDisConnected(String macAddress);
}
