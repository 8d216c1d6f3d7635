/*
 * Reports whether a BLE write succeeded or failed with a code.
 */
package com.quaridor.health.ui.Interface;

public interface IBleWriteListener {
    void onWriteFailure(int code);

    void onWriteSuccess();
}
