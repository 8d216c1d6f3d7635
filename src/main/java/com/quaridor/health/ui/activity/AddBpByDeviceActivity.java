/*
 * Takes a blood pressure measurement from a Bluetooth LE monitor, whose MAC address comes from the
 * intent extras, and submits the result through AddBpPresenter. The screen follows mStatus through
 * Init, Connecting, Ready, Measuring and End. Each enterStatus method sets panel visibility and
 * returns early when already in that status. initView connects, and a successful connection
 * enables indications on the readable characteristic. Indication success shows Ready and sends an
 * info packet 50 ms later, and the start click enters Measuring and sends the start packet.
 * Incoming data is parsed on the main thread: countdowns update a label, a result enters End, and
 * an error shows a dialog. onDestroy stops indications and releases BLEManager.
 */
package com.quaridor.health.ui.activity;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaridor.health.Constant;
import com.quaridor.health.R;
import com.quaridor.health.base.BaseActivity;
import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.model.AddBpModel;
import com.quaridor.health.presenter.AddBpPresenter;
import com.quaridor.health.ui.Interface.IBleConnectListener;
import com.quaridor.health.ui.Interface.IBleIndicateListener;
import com.quaridor.health.ui.Interface.IBleWriteListener;
import com.quaridor.health.ui.dialog.CommonHintDialog;
import com.quaridor.health.ui.view.AddBpView;
import com.quaridor.health.utils.BLEManager;
import com.quaridor.health.utils.ZTimeTool;
import com.quaridor.health.utils.ZUiUtils;
import com.quaridor.health.utils.packet.BPMRecvPacket;
import com.quaridor.health.utils.packet.BPMSendPacket;
import com.inuker.bluetooth.library.model.BleGattProfile;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class AddBpByDeviceActivity extends BaseActivity<AddBpPresenter, AddBpModel> implements AddBpView {
    protected final String TAG = this.getClass().getSimpleName();
    @BindView(R.id.iv_ble_tip)
    ImageView ivBleTip;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.cl_start_measure)
    ConstraintLayout clStartMeasure;
    @BindView(R.id.tv_HR_value)
    TextView tvHRValue;
    @BindView(R.id.tv_high_value)
    TextView tvHighValue;
    @BindView(R.id.tv_low_value)
    TextView tvLowValue;
    @BindView(R.id.cl_ble_result)
    ConstraintLayout clBleResult;
    @BindView(R.id.tv_pre_value)
    TextView tvPreValue;
    @BindView(R.id.tv_device_mac)
    TextView tvDeviceMac;
    @BindView(R.id.cl_ble_status)
    ConstraintLayout clBleStatus;

    /**
     * STATUS_None is set only in initData, so the first enterStatusInit is not skipped by its
     * guard.
     */
    public static final int STATUS_None = 0;
    public static final int STATUS_Init = 256;
    public static final int STATUS_Connecting = 257;
    public static final int STATUS_Ready = 258;
    public static final int STATUS_Measuring = 259;
    public static final int STATUS_End = 260;
    /**
     * Stays null when the intent has no extras, and becomes "" when the extras lack "MacAddress".
     */
    private String macAddress;
    private int mStatus;
    private int mCountDown;
    /**
     * Filled from a result packet and shown by enterStatusEnd.
     */
    private int mHRValue;
    private int mHighValue;
    private int mLowValue;

    /**
     * The shared BLEManager instance. It is set to null in onDestroy, so no BLE call may run after
     * that.
     */
    private BLEManager bleMgr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bp_bydevice;
    }

    @Override
    protected void initView() {
        setUpTitle(R.string.new_blood_pressure);
        // The order matters: getBundle supplies macAddress for initBaseUI and connect, and
        // initData creates bleMgr before connect uses it.
        getBundle();
        initData();
        initPresenter();
        initBaseUI();
        bleMgr.connect(macAddress, mConnectListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        // Stopping indications first needs bleMgr, so it must come before unInitBLEMgr and before
        // the field is nulled.
        unIndicate();
        bleMgr.unInitBLEMgr(macAddress);
        bleMgr = null;
        super.onDestroy();
    }

    private void getBundle() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        macAddress = bundle.getString("MacAddress", "");
    }

    private void initData() {
        mStatus = STATUS_None;
        bleMgr = BLEManager.getInstance();
        bleMgr.initBLEMgr(this);
    }

    private void initPresenter() {
        setPresenter(new AddBpPresenter(new AddBpModel(), this));
    }

    private void initBaseUI() {
        enterStatusInit();
        tvDeviceMac.setText(macAddress);
    }

    @Override
    public void addBpSuccess(BaseEntity entity) {
        showMessage(getString(R.string.successfully_added));
        finish();
    }

    @OnClick({R.id.iv_ble, R.id.cl_start_measure, R.id.cl_sure, R.id.cl_test_repeat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ble:
                imgBleOnClick();
                break;
            case R.id.cl_start_measure:
                startMeasureOnClick();
                break;
            case R.id.cl_sure:
                sureOnClick();
                break;
            case R.id.cl_test_repeat:
                testRepeatOnClick();
                break;
        }
    }

    /**
     * Restarts the link: it disconnects if connected, resets the UI to Init, and connects again.
     * testRepeatOnClick does the same.
     */
    private void imgBleOnClick() {
        if (bleMgr.isConnected()) {
            bleMgr.disConnect(macAddress);
        }
        enterStatusInit();
        bleMgr.connect(macAddress, mConnectListener);
    }

    private void startMeasureOnClick() {
        // The status is switched before sending, because processRecvData ignores every packet
        // unless mStatus is STATUS_Measuring. If the order were reversed, an early countdown could
        // be dropped.
        enterStatusMeasuring();
        sendStartPacket();
    }

    private void sureOnClick() {
        // Submits the label texts written by enterStatusEnd, in the order diastolic, systolic,
        // pulse. The current device time is the timestamp, and the last argument is empty.
        String pulseStr = tvHRValue.getText().toString();
        String sysStr = tvHighValue.getText().toString();
        String diaStr = tvLowValue.getText().toString();
        String date = ZTimeTool.getCurrentDateTime("yyyy-MM-dd HH:mm:ss");
        mPresenter.addBpData(diaStr, sysStr, pulseStr, date, "");
    }

    private void testRepeatOnClick() {
        if (bleMgr.isConnected()) {
            bleMgr.disConnect(macAddress);
        }
        enterStatusInit();
        bleMgr.connect(macAddress, mConnectListener);
    }

    private void enterStatusInit() {
        // The guard stops a repeated event, such as a second connect failure, from redoing the
        // same UI work.
        if (STATUS_Init == mStatus) return;
        mStatus = STATUS_Init;

        clBleResult.setVisibility(View.GONE);
        tvPreValue.setVisibility(View.INVISIBLE);
        ivBleTip.setVisibility(View.VISIBLE);
        tvTip.setVisibility(View.VISIBLE);
        clStartMeasure.setVisibility(View.INVISIBLE);
        clBleStatus.setVisibility(View.VISIBLE);

        ivBleTip.setImageResource(R.drawable.ble_nom);
        tvTip.setText(ZUiUtils.getString(R.string.ble_tip_init));
    }

    private void enterStatusConnecting() {
        if (STATUS_Connecting == mStatus) return;
        mStatus = STATUS_Connecting;

        clBleResult.setVisibility(View.GONE);
        tvPreValue.setVisibility(View.INVISIBLE);
        ivBleTip.setVisibility(View.VISIBLE);
        tvTip.setVisibility(View.VISIBLE);
        clStartMeasure.setVisibility(View.INVISIBLE);
        clBleStatus.setVisibility(View.VISIBLE);

        ivBleTip.setImageResource(R.drawable.ble_connecting);
        tvTip.setText(ZUiUtils.getString(R.string.ble_tip_connecting));
    }

    private void enterStatusReady() {
        if (STATUS_Ready == mStatus) return;
        mStatus = STATUS_Ready;

        clBleResult.setVisibility(View.GONE);
        tvPreValue.setVisibility(View.INVISIBLE);
        ivBleTip.setVisibility(View.VISIBLE);
        tvTip.setVisibility(View.INVISIBLE);
        clStartMeasure.setVisibility(View.VISIBLE);
        clBleStatus.setVisibility(View.VISIBLE);

        // The tip text is hidden rather than changed, and the start-measure button becomes
        // visible.
        ivBleTip.setImageResource(R.drawable.ble_bp_connected);
    }

    private void enterStatusMeasuring() {
        if (STATUS_Measuring == mStatus) return;
        mStatus = STATUS_Measuring;

        clBleResult.setVisibility(View.GONE);
        tvPreValue.setVisibility(View.VISIBLE);
        ivBleTip.setVisibility(View.INVISIBLE);
        tvTip.setVisibility(View.VISIBLE);
        clStartMeasure.setVisibility(View.INVISIBLE);
        clBleStatus.setVisibility(View.VISIBLE);

        tvPreValue.setText("");
        tvTip.setText(getString(R.string.ble_tip_measuring));
    }

    private void enterStatusEnd() {
        if (STATUS_End == mStatus) return;
        mStatus = STATUS_End;

        // Hides the status panel and shows the result panel. For a result of 72, 120 and 80, the
        // labels read "72", "120" and "80".
        clBleStatus.setVisibility(View.GONE);

        tvHRValue.setText("" + mHRValue);
        tvHighValue.setText("" + mHighValue);
        tvLowValue.setText("" + mLowValue);
        clBleResult.setVisibility(View.VISIBLE);
    }


    private void sendInfoPacket() {
        // The three send methods differ only in the command byte given to BPMSendPacket. Each
        // writes to the writeable characteristic.
        BPMSendPacket btDevPacket = new BPMSendPacket((byte) 0);
        byte[] arraySend = btDevPacket.getData();
        write(macAddress, arraySend);
    }

    private void sendStartPacket() {
        BPMSendPacket btDevPacket = new BPMSendPacket((byte) 1);
        byte[] arraySend = btDevPacket.getData();
        write(macAddress, arraySend);
    }

    private void sendStopPacket() {
        BPMSendPacket btDevPacket = new BPMSendPacket((byte) 2);
        byte[] arraySend = btDevPacket.getData();
        write(macAddress, arraySend);
    }

    /**
     * Turns connection events into status changes. Ready is not entered here, only after
     * indications succeed.
     */
    private IBleConnectListener mConnectListener = new IBleConnectListener() {
        @Override
        public void onStartConnect() {
            Log.e(TAG, ">>>IBleConnectListener::onStartConnect");
            enterStatusConnecting();
        }

        @Override
        public void onConnectFail() {
            Log.e(TAG, ">>>IBleConnectListener::onConnectFail");
            enterStatusInit();
        }

        @Override
        public void onConnectSuccess(int i, BleGattProfile bleGattProfile, String s) {
            Log.e(TAG, ">>>IBleConnectListener::onConnectSuccess");
            indicate();
        }

        @Override
        public void onDisConnected(String s) {
            Log.e(TAG, ">>>IBleConnectListener::onDisConnected");
            // A disconnect after a finished measurement keeps the result panel on screen instead
            // of resetting to Init.
            if (STATUS_End != mStatus) {
                enterStatusInit();
            }
        }

    };


    private void indicate() {
        bleMgr.indicate(macAddress, Constant.GATT_SERVICE_PRIMARY, Constant.CHARACTERISTIC_READABLE, mIndicateListener);
    }

    private void unIndicate() {
        bleMgr.unIndicate(macAddress, Constant.GATT_SERVICE_PRIMARY, Constant.CHARACTERISTIC_READABLE);
    }

    private IBleIndicateListener mIndicateListener = new IBleIndicateListener() {
        @Override
        public void onIndicateSuccess() {
            Log.e(TAG, ">>>IBleIndicateListener::onIndicateSuccess");
            enterStatusReady();
            // The info packet goes out 50 ms after indications are enabled, on the main thread.
            // The disposable is registered through the base class's subscribe.
            subscribe(Flowable.just(1)
                    .delay(50, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            sendInfoPacket();
                        }
                    }));
        }

        @Override
        public void onIndicateFailure(int i) {
            Log.e(TAG, ">>>IBleIndicateListener::onIndicateFailure");
            enterStatusInit();
        }

        @Override
        public void onCharacteristicChanged(final byte[] bytes) {
            Log.e(TAG, ">>>IBleIndicateListener::onCharacteristicChanged");
            // The final byte array is handed to the main thread, because processRecvData updates
            // views.
            Flowable.just(1).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            processRecvData(bytes);
                        }
                    });
        }
    };

    private void write(String deviceIP, byte[] data) {
        // The deviceIP argument is the MAC address. mWriteListener only logs, so a failed write
        // does not change status.
        bleMgr.write(deviceIP, Constant.GATT_SERVICE_PRIMARY, Constant.CHARACTERISTIC_WRITEABLE, data, mWriteListener);
    }

    private IBleWriteListener mWriteListener = new IBleWriteListener() {
        @Override
        public void onWriteSuccess() {
            Log.e(TAG, ">>>IBleWriteListener::onWriteSuccess");
        }

        @Override
        public void onWriteFailure(int i) {
            Log.e(TAG, ">>>IBleWriteListener::onWriteFailure");
        }
    };

    private void processRecvData(byte[] data) {
        // Packets are parsed in every status but acted on only while Measuring. After a result
        // enters End, later packets are ignored.
        BPMRecvPacket receivePacket = new BPMRecvPacket(data);
        byte type = receivePacket.getType();
        switch (mStatus) {
            case STATUS_None:
            case STATUS_Init:
            case STATUS_Connecting:
            case STATUS_Ready:
            case STATUS_End:
                break;
            case STATUS_Measuring:
                // 2: countdown, 3: result, -18: measure error
                if (2 == type) {
                    mCountDown = receivePacket.getCountDown();
                    tvPreValue.setText("" + mCountDown);
                } else if (3 == type) {
                    mHRValue = receivePacket.getHRValue();
                    mHighValue = receivePacket.getSystolicValue();
                    mLowValue = receivePacket.getDiastolicValue();
                    enterStatusEnd();
                } else if (-18 == type) {
                    // The error dialog leaves mStatus at Measuring. Only the BLE icon or repeat
                    // button resets the flow through a reconnect.
                    new CommonHintDialog(this)
                            .title(getString(R.string.tip))
                            .message(getString(R.string.bp_measure_error))
                            .builder()
                            .show();
                }
                break;
            default:
                break;
        }
    }

}
