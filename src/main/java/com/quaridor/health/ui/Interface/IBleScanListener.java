/*
 * Callbacks following a BLE scan from its start, through each found device, to a stop or cancel.
 */
package com.quaridor.health.ui.Interface;

import com.inuker.bluetooth.library.search.SearchResult;

public interface IBleScanListener {

    void onScanStarted();

    void onDeviceFounded(SearchResult device);

    void onScanStop();

    void onScanCanceled();
}
