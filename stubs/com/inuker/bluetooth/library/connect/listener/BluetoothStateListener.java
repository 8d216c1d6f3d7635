/*
 * Replacement for the Bluetooth library's BluetoothStateListener (no registry serves that
 * library): hears Bluetooth being switched on or off.
 */
package com.inuker.bluetooth.library.connect.listener;

public abstract class BluetoothStateListener {

    public abstract void onBluetoothStateChanged(boolean openOrClosed);
}
