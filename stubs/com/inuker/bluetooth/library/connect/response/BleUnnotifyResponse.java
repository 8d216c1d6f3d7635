/*
 * Replacement for the Bluetooth library's BleUnnotifyResponse (no registry serves that library): the outcome
 * of a request, with a code of Constants.
 */
package com.inuker.bluetooth.library.connect.response;

public interface BleUnnotifyResponse {

    void onResponse(int code);
}
