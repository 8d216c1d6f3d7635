/*
 * Replacement for the Bluetooth library's BleNotifyResponse (no registry serves that library):
 * the outcome of switching indications on, then each value the device sends.
 */
package com.inuker.bluetooth.library.connect.response;

import java.util.UUID;

public interface BleNotifyResponse {

    void onNotify(UUID service, UUID character, byte[] value);

    void onResponse(int code);
}
