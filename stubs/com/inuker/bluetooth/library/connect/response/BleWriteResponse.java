/*
 * Replacement for the Bluetooth library's BleWriteResponse (no registry serves that library): the outcome
 * of a request, with a code of Constants.
 */
package com.inuker.bluetooth.library.connect.response;

public interface BleWriteResponse {

    void onResponse(int code);
}
