/*
 * Replacement for the Bluetooth library's BleConnectStatusListener (no registry serves that
 * library): hears a device's link come up or go down.
 */
package com.inuker.bluetooth.library.connect.listener;

public abstract class BleConnectStatusListener {

    public abstract void onConnectStatusChanged(String mac, int status);
}
