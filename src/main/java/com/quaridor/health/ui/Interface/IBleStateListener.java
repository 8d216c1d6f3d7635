/*
 * Single callback fired when Bluetooth is reported to be open.
 */
package com.quaridor.health.ui.Interface;

public interface IBleStateListener {
    void onBleOpen();
}
