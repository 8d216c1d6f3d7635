/*
 * Replacement for the Bluetooth library's SearchResult (no registry serves that library): a
 * device found by a search. A device without a name is named "NULL".
 */
package com.inuker.bluetooth.library.search;

import android.bluetooth.BluetoothDevice;

public class SearchResult {

    private final BluetoothDevice device;

    public SearchResult(BluetoothDevice device) {
        this.device = device;
    }

    public String getName() {
        String name = device.getName();
        return name == null ? "NULL" : name;
    }

    public String getAddress() {
        return device.getAddress();
    }
}
