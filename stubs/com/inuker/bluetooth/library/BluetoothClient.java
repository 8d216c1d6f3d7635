/*
 * Replacement for the Bluetooth library's BluetoothClient (no registry serves that library),
 * over android.bluetooth: switching Bluetooth on and hearing its state, searches made of LE scans
 * and classic discoveries, and a GATT link to each device, with indications and writes. Devices found
 * are kept for the connections to them. Every response is delivered on the main thread.
 */
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class BluetoothClient {

    /** The descriptor through which a device is told to indicate a characteristic. */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /** The devices that searches have found, by address: connecting to one reuses it. */
    private static final Map<String, BluetoothDevice> sFoundDevices = new HashMap<>();

    private final Context mContext;
    private final BluetoothAdapter mAdapter = BluetoothAdapter.getDefaultAdapter();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<BluetoothStateListener, BroadcastReceiver> mStateReceivers = new HashMap<>();
    private final Map<String, Link> mLinks = new HashMap<>();
    private Search mSearch;

    public BluetoothClient(Context context) {
        mContext = context.getApplicationContext();
    }

    public boolean isBluetoothOpened() {
        return mAdapter != null && mAdapter.isEnabled();
    }

    public boolean openBluetooth() {
        return mAdapter != null && mAdapter.enable();
    }

    public void registerBluetoothStateListener(final BluetoothStateListener listener) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                if (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF) {
                    listener.onBluetoothStateChanged(state == BluetoothAdapter.STATE_ON);
                }
            }
        };
        mStateReceivers.put(listener, receiver);
        mContext.registerReceiver(receiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    public void unregisterBluetoothStateListener(BluetoothStateListener listener) {
        BroadcastReceiver receiver = mStateReceivers.remove(listener);
        if (receiver != null) {
            mContext.unregisterReceiver(receiver);
        }
    }

    public void search(SearchRequest request, SearchResponse response) {
        stopSearch();
        mSearch = new Search(request, response);
        response.onSearchStarted();
        mSearch.next();
    }

    public void stopSearch() {
        if (mSearch != null) {
            Search search = mSearch;
            mSearch = null;
            search.stopPhase();
            search.response.onSearchCanceled();
        }
    }

    /** Runs the phases of a request one after the other, reporting each device it finds. */
    private class Search implements Runnable {
        final SearchRequest request;
        final SearchResponse response;
        int phase = -1;
        SearchRequest.Task task;

        final ScanCallback scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                found(result.getDevice());
            }
        };

        final BroadcastReceiver discoveryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                found((BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
            }
        };

        Search(SearchRequest request, SearchResponse response) {
            this.request = request;
            this.response = response;
        }

        void found(final BluetoothDevice device) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mSearch == Search.this && device != null) {
                        sFoundDevices.put(device.getAddress(), device);
                        response.onDeviceFounded(new SearchResult(device));
                    }
                }
            });
        }

        void next() {
            phase++;
            if (phase >= request.getTasks().size() || !isBluetoothOpened()) {
                mSearch = null;
                response.onSearchStopped();
                return;
            }
            task = request.getTasks().get(phase);
            if (task.le) {
                mAdapter.getBluetoothLeScanner().startScan(scanCallback);
            } else {
                mContext.registerReceiver(discoveryReceiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
                mAdapter.startDiscovery();
            }
            mHandler.postDelayed(this, task.duration);
        }

        void stopPhase() {
            mHandler.removeCallbacks(this);
            if (task == null) {
                return;
            }
            if (task.le) {
                // with Bluetooth off the adapter may have no scanner left, and no scan to stop
                BluetoothLeScanner scanner = mAdapter.getBluetoothLeScanner();
                if (scanner != null) {
                    scanner.stopScan(scanCallback);
                }
            } else {
                mAdapter.cancelDiscovery();
                mContext.unregisterReceiver(discoveryReceiver);
            }
            task = null;
        }

        @Override
        public void run() {
            stopPhase();
            next();
        }
    }

    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        // Only one status listener is kept for each device here, so a second call replaces the
        // first, while the library keeps a list of listeners for each address.
        link(mac).statusListener = listener;
    }

    /** Connects to the device and discovers its services; the response follows the discovery. */
    public void connect(String mac, BleConnectResponse response) {
        Link link = link(mac);
        link.connectResponse = response;
        if (mAdapter == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            link.finishConnect(Constants.REQUEST_FAILED, null);
            return;
        }
        BluetoothDevice device = sFoundDevices.get(mac);
        if (device == null) {
            device = mAdapter.getRemoteDevice(mac);
        }
        if (link.gatt != null) {
            link.gatt.close();
        }
        // No timeout is set here, so the response waits for the platform's callbacks, while the
        // library ends a connect request that takes too long with a failure.
        link.gatt = device.connectGatt(mContext, false, link);
    }

    public void disconnect(String mac) {
        Link link = mLinks.remove(mac);
        if (link != null && link.gatt != null) {
            link.gatt.disconnect();
            link.gatt.close();
        }
    }

    public void indicate(String mac, UUID service, UUID character, BleNotifyResponse response) {
        Link link = mLinks.get(mac);
        BluetoothGattCharacteristic characteristic = link == null ? null : link.characteristic(service, character);
        BluetoothGattDescriptor config = characteristic == null ? null : characteristic.getDescriptor(CLIENT_CONFIG);
        if (config == null || !link.gatt.setCharacteristicNotification(characteristic, true)) {
            post(response, Constants.REQUEST_FAILED);
            return;
        }
        link.notifyResponses.put(character, response);
        link.pendingNotify = response;
        config.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
        if (!link.gatt.writeDescriptor(config)) {
            link.pendingNotify = null;
            post(response, Constants.REQUEST_FAILED);
        }
    }

    public void unindicate(String mac, UUID service, UUID character, BleUnnotifyResponse response) {
        Link link = mLinks.get(mac);
        BluetoothGattCharacteristic characteristic = link == null ? null : link.characteristic(service, character);
        if (characteristic == null) {
            response.onResponse(Constants.REQUEST_FAILED);
            return;
        }
        link.notifyResponses.remove(character);
        link.gatt.setCharacteristicNotification(characteristic, false);
        BluetoothGattDescriptor config = characteristic.getDescriptor(CLIENT_CONFIG);
        if (config != null) {
            config.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            link.gatt.writeDescriptor(config);
        }
        // Success is answered at once on the calling thread, whatever becomes of the descriptor
        // write, while the library answers only after the device's reply to that write.
        response.onResponse(Constants.REQUEST_SUCCESS);
    }

    public void write(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        Link link = mLinks.get(mac);
        BluetoothGattCharacteristic characteristic = link == null ? null : link.characteristic(service, character);
        if (characteristic == null) {
            post(response, Constants.REQUEST_FAILED);
            return;
        }
        // Nothing is queued here: the platform refuses a write started while another GATT
        // operation on the link is running, and that write is answered with a failure, while the
        // library queues each device's requests and runs them one at a time.
        link.pendingWrite = response;
        characteristic.setValue(value);
        if (!link.gatt.writeCharacteristic(characteristic)) {
            link.pendingWrite = null;
            post(response, Constants.REQUEST_FAILED);
        }
    }

    private void post(final Object response, final int code) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (response instanceof BleNotifyResponse) {
                    ((BleNotifyResponse) response).onResponse(code);
                } else if (response instanceof BleWriteResponse) {
                    ((BleWriteResponse) response).onResponse(code);
                }
            }
        });
    }

    private Link link(String mac) {
        Link link = mLinks.get(mac);
        if (link == null) {
            link = new Link(mac);
            mLinks.put(mac, link);
        }
        return link;
    }

    /** The GATT link to one device and the responses waiting on it. */
    private class Link extends BluetoothGattCallback {
        final String mac;
        BluetoothGatt gatt;
        BleConnectResponse connectResponse;
        BleConnectStatusListener statusListener;
        BleNotifyResponse pendingNotify;
        BleWriteResponse pendingWrite;
        final Map<UUID, BleNotifyResponse> notifyResponses = new HashMap<>();
        boolean connected;

        Link(String mac) {
            this.mac = mac;
        }

        BluetoothGattCharacteristic characteristic(UUID service, UUID character) {
            BluetoothGattService gattService = gatt == null ? null : gatt.getService(service);
            return gattService == null ? null : gattService.getCharacteristic(character);
        }

        void finishConnect(final int code, final BleGattProfile profile) {
            final BleConnectResponse response = connectResponse;
            connectResponse = null;
            if (response != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        response.onResponse(code, profile);
                    }
                });
            }
        }

        void status(final int status) {
            final BleConnectStatusListener listener = statusListener;
            if (listener != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onConnectStatusChanged(mac, status);
                    }
                });
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                connected = true;
                status(Constants.STATUS_CONNECTED);
                if (!gatt.discoverServices()) {
                    finishConnect(Constants.REQUEST_FAILED, null);
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                gatt.close();
                finishConnect(Constants.REQUEST_FAILED, null);
                if (connected) {
                    connected = false;
                    status(Constants.STATUS_DISCONNECTED);
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                finishConnect(Constants.REQUEST_SUCCESS, new BleGattProfile(gatt.getServices()));
            } else {
                finishConnect(Constants.REQUEST_FAILED, null);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            if (pendingNotify != null) {
                post(pendingNotify, status == BluetoothGatt.GATT_SUCCESS ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED);
                pendingNotify = null;
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (pendingWrite != null) {
                post(pendingWrite, status == BluetoothGatt.GATT_SUCCESS ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED);
                pendingWrite = null;
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            changed(characteristic, characteristic.getValue());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            changed(characteristic, value);
        }

        void changed(final BluetoothGattCharacteristic characteristic, byte[] value) {
            final BleNotifyResponse response = notifyResponses.get(characteristic.getUuid());
            final byte[] copy = value.clone();
            if (response != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        response.onNotify(characteristic.getService().getUuid(), characteristic.getUuid(), copy);
                    }
                });
            }
        }
    }
}
