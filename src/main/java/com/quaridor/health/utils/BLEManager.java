/*
 * A singleton over one BluetoothClient, which initBLEMgr must create before any other call; the
 * client is null until then. Each method passes the device's MAC to the client and reports its
 * results through the given listener. connect registers a status listener and starts the link.
 * mConnected is set on success and cleared by disConnect or by a disconnected status, so a lost
 * link is reported once. indicate forwards every indicated value, and both indicate and write map
 * REQUEST_SUCCESS to a success callback and any other code to a failure callback carrying that
 * code.
 */
package com.quaridor.health.utils;

import android.content.Context;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.Constants;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.quaridor.health.ui.Interface.IBleConnectListener;
import com.quaridor.health.ui.Interface.IBleIndicateListener;
import com.quaridor.health.ui.Interface.IBleWriteListener;

import java.util.UUID;

/**
 * The app's one Bluetooth link to a meter: connecting, indications of the readable
 * characteristic, and commands written to the writeable one. Its listeners are called on the
 * main thread.
 */
public class BLEManager {

    private static final BLEManager INSTANCE = new BLEManager();

    /**
     * Calling initBLEMgr again replaces this client and resets mConnected.
     */
    private BluetoothClient mClient;
    private boolean mConnected;

    public static BLEManager getInstance() {
        return INSTANCE;
    }

    public void initBLEMgr(Context context) {
        mClient = new BluetoothClient(context);
        mConnected = false;
    }

    /**
     * Only the given device is disconnected; the client stays, so connect works again without
     * another initBLEMgr.
     */
    public void unInitBLEMgr(String mac) {
        disConnect(mac);
    }

    public boolean isConnected() {
        return mConnected;
    }

    /**
     * Reports the start at once, then success with the device's services or failure, and later
     * a lost link.
     */
    public void connect(final String mac, final IBleConnectListener listener) {
        listener.onStartConnect();
        mClient.registerConnectStatusListener(mac, new BleConnectStatusListener() {
            @Override
            public void onConnectStatusChanged(String address, int status) {
                // The flag check drops a disconnected status that arrives before success, or after
                // disConnect has cleared the flag. So onDisConnected fires only for a link that
                // was up and then lost.
                if (status == Constants.STATUS_DISCONNECTED && mConnected) {
                    mConnected = false;
                    listener.onDisConnected(address);
                }
            }
        });
        mClient.connect(mac, new BleConnectResponse() {
            @Override
            public void onResponse(int code, BleGattProfile profile) {
                if (code == Constants.REQUEST_SUCCESS) {
                    mConnected = true;
                    listener.onConnectSuccess(code, profile, mac);
                } else {
                    listener.onConnectFail();
                }
            }
        });
    }

    public void disConnect(String mac) {
        // Cleared before disconnecting so that the status listener finds it false and stays silent
        // for a disconnect requested here.
        mConnected = false;
        mClient.disconnect(mac);
    }

    public void indicate(String mac, UUID service, UUID character, final IBleIndicateListener listener) {
        mClient.indicate(mac, service, character, new BleNotifyResponse() {
            @Override
            public void onNotify(UUID service, UUID character, byte[] value) {
                // Only the raw bytes are passed on, without the service or characteristic, so each
                // indicate call needs its own listener to tell sources apart.
                listener.onCharacteristicChanged(value);
            }

            @Override
            public void onResponse(int code) {
                if (code == Constants.REQUEST_SUCCESS) {
                    listener.onIndicateSuccess();
                } else {
                    listener.onIndicateFailure(code);
                }
            }
        });
    }

    public void unIndicate(String mac, UUID service, UUID character) {
        mClient.unindicate(mac, service, character, new BleUnnotifyResponse() {
            @Override
            public void onResponse(int code) {
            }
        });
    }

    public void write(String mac, UUID service, UUID character, byte[] value, final IBleWriteListener listener) {
        mClient.write(mac, service, character, value, new BleWriteResponse() {
            @Override
            public void onResponse(int code) {
                if (code == Constants.REQUEST_SUCCESS) {
                    listener.onWriteSuccess();
                } else {
                    listener.onWriteFailure(code);
                }
            }
        });
    }
}
