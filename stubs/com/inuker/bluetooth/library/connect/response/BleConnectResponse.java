/*
 * Replacement for the Bluetooth library's BleConnectResponse (no registry serves that library): the outcome
 * of a request, with a code of Constants.
 */
package com.inuker.bluetooth.library.connect.response;

import com.inuker.bluetooth.library.model.BleGattProfile;

public interface BleConnectResponse {

    void onResponse(int code, BleGattProfile profile);
}
