/*
 * Runs one Bluetooth LE temperature reading from a single device and submits it. The MAC address
 * comes from the launching intent, then BLEManager connects and the listeners move mStatus from
 * Init to Connecting, to Ready once indications on the readable characteristic are enabled, and to
 * End once a reading packet arrives. On Ready a request packet is written to the writeable
 * characteristic, replies are parsed on the main thread by processRecvData, and the value then
 * shown in tvValue is what sureOnClick passes to AddTempPresenter. After setup every state change
 * goes through an enterStatus method, so the visible panel, icon and tip follow mStatus.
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
import com.quaridor.health.model.AddTempModel;
import com.quaridor.health.presenter.AddTempPresenter;
import com.quaridor.health.ui.Interface.IBleConnectListener;
import com.quaridor.health.ui.Interface.IBleIndicateListener;
import com.quaridor.health.ui.Interface.IBleWriteListener;
import com.quaridor.health.ui.view.AddTempView;
import com.quaridor.health.utils.BLEManager;
import com.quaridor.health.utils.ZTimeTool;
import com.quaridor.health.utils.ZUiUtils;
import com.quaridor.health.utils.packet.ITRecvPacket;
import com.quaridor.health.utils.packet.ITSendPacket;
import com.inuker.bluetooth.library.model.BleGattProfile;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class AddTempByDevicelActivity extends BaseActivity<AddTempPresenter, AddTempModel>
        implements AddTempView {

    /**
     * Uses the runtime class, so log lines carry the concrete class's simple name.
     */
    protected final String TAG = this.getClass().getSimpleName();

    /**
     * Assigned by AddTempByDevicelActivity_ViewBinding; clBleStatus holds the icon and tip shown
     * in Init, Connecting and Ready, and clBleResult replaces it only in End.
     */
    ConstraintLayout clBleStatus;
    ImageView ivBleTip;
    TextView tvTip;
    ConstraintLayout clBleResult;

    TextView tvValue;
    TextView tvDeviceMac;

    /**
     * None is 0 and the active states are 256 to 259; the code only compares them for equality, so
     * the numeric values matter only in being distinct.
     */
    public static final int STATUS_None = 0;
    public static final int STATUS_Init = 256;
    public static final int STATUS_Connecting = 257;
    public static final int STATUS_Ready = 258;
    public static final int STATUS_End = 259;

    /**
     * Set to STATUS_None in initData so the first enterStatusInit is not skipped by its
     * already-in-state guard.
     */
    private int mStatus;
    /**
     * Last temperature read from the device; enterStatusEnd renders it by string concatenation, so
     * 36.5 shows as "36.5".
     */
    private double mValue;
    private String macAddress;
    private BLEManager bleMgr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_temp_bydevice;
    }

    /**
     * initData must run before the final connect because it obtains bleMgr, and getBundle runs
     * first so initBaseUI and connect see the address; if the intent has no extras, macAddress
     * stays null.
     */
    @Override
    protected void initView() {
        setUpTitle(R.string.new_temp);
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

    /**
     * The indication is cancelled and the manager released before bleMgr is nulled, since both
     * calls go through it.
     */
    @Override
    public void onDestroy() {
        unIndicate();
        bleMgr.unInitBLEMgr(macAddress);
        bleMgr = null;
        super.onDestroy();
    }

    private void getBundle(){
        Bundle bundle = getIntent().getExtras();
        if(null == bundle){
            return ;
        }

        // A bundle without the "MacAddress" key yields an empty string rather than null.
        macAddress = bundle.getString("MacAddress", "");
    }

    private void initData(){
        mStatus = STATUS_None;
        mValue = 0;
        bleMgr = BLEManager.getInstance();
        bleMgr.initBLEMgr(this);
    }

    private void initPresenter(){
        setPresenter(new AddTempPresenter(new AddTempModel(), this));
    }

    private void initBaseUI() {
        enterStatusInit();
        tvDeviceMac.setText(macAddress);
    }

    /**
     * AddTempView callback after the presenter stores the reading; it confirms and closes the
     * screen.
     */
    @Override
    public void addTempSuccess(BaseEntity object) {
        showMessage(getString(R.string.successfully_added));
        finish();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_sure:
                sureOnClick();
                break;
            case R.id.cl_test_repeat:
                testRepeatOnClick();
                break;
            case R.id.iv_ble:
                imgBleOnClick();
                break;
        }
    }

    /**
     * Same restart as testRepeatOnClick: drop any live connection, reset the panel to Init, then
     * reconnect so onStartConnect can move to Connecting. A disconnect callback during this also
     * lands in Init, which the guard in enterStatusInit makes harmless.
     */
    private void imgBleOnClick(){
        if(bleMgr.isConnected()){
            bleMgr.disConnect(macAddress);
        }

        enterStatusInit();

        bleMgr.connect(macAddress, mConnectListener);
    }

    /**
     * tvValue holds the text set by enterStatusEnd, and the timestamp uses the same yyyy-MM-dd
     * HH:mm:ss layout the manual screen builds; the empty memo and "0" fill the slots where
     * AddTempManualActivity passes its memo and "1".
     */
    private void sureOnClick(){
        String temp = tvValue.getText().toString();
        String createTime= ZTimeTool.getCurrentDateTime("yyyy-MM-dd HH:mm:ss");

        mPresenter.addTempData(temp, createTime, "", "0");
    }

    private void testRepeatOnClick(){
        if(bleMgr.isConnected()){
            bleMgr.disConnect(macAddress);
        }

        enterStatusInit();

        bleMgr.connect(macAddress, mConnectListener);
    }

    /**
     * Sent 50 ms after indications succeed; the reply comes back through onCharacteristicChanged
     * to processRecvData.
     */
    private void sendInfoPacket() {
        ITSendPacket packet = new ITSendPacket((byte) 0);
        byte[] data = packet.getData();
        write(macAddress, data);
    }

    /**
     * Each enterStatus method returns early when already in its state, so repeated callbacks do
     * not redo the view updates.
     */
    private void enterStatusInit(){
        if (STATUS_Init == mStatus) {
            return;
        }
        mStatus = STATUS_Init;

        clBleResult.setVisibility(View.GONE);
        clBleStatus.setVisibility(View.VISIBLE);
        ivBleTip.setImageResource(R.drawable.ble_nom);
        tvTip.setText(ZUiUtils.getString(R.string.ble_tip_init));
    }

    private void enterStatusConnecting(){
        if (STATUS_Connecting == mStatus) {
            return;
        }

        mStatus = STATUS_Connecting;
        clBleResult.setVisibility(View.GONE);
        clBleStatus.setVisibility(View.VISIBLE);
        ivBleTip.setImageResource(R.drawable.ble_connecting);
        tvTip.setText(ZUiUtils.getString(R.string.ble_tip_connecting));
    }

    private void enterStatusReady(){
        if (STATUS_Ready == mStatus) {
            return;
        }
        mStatus = STATUS_Ready;

        clBleResult.setVisibility(View.GONE);
        clBleStatus.setVisibility(View.VISIBLE);
        ivBleTip.setImageResource(R.drawable.ble_connected);
        tvTip.setText(ZUiUtils.getString(R.string.ble_tip_ready));
    }

    /**
     * The only state that shows the result panel; the value text is built from mValue here, so
     * mValue must be set before this call, as processRecvData does.
     */
    private void enterStatusEnd(){
        if (STATUS_End == mStatus) {
            return;
        }
        mStatus = STATUS_End;

        clBleStatus.setVisibility(View.GONE);
        tvValue.setText(""+mValue);
        clBleResult.setVisibility(View.VISIBLE);
    }

    /**
     * Subscribes to indications on the readable characteristic; success, failure and incoming data
     * all arrive at mIndicateListener.
     */
    private void indicate(){
        bleMgr.indicate(macAddress,
                Constant.GATT_SERVICE_PRIMARY,
                Constant.CHARACTERISTIC_READABLE,
                mIndicateListener);
    }

    private void unIndicate(){
        bleMgr.unIndicate(macAddress,
                Constant.GATT_SERVICE_PRIMARY,
                Constant.CHARACTERISTIC_READABLE);
    }

    private void write(String mac, byte[] data) {
        bleMgr.write(mac,
                Constant.GATT_SERVICE_PRIMARY,
                Constant.CHARACTERISTIC_WRITEABLE,
                data,
                mWriteListener);
    }
    /**
     * Packets are acted on only in Ready: type 0 is ignored and type 3 stores the reading and
     * moves to End; other types and anything arriving in other states are dropped, so a later
     * packet after End does not overwrite the shown value.
     */
    private void processRecvData(byte[] data) {
        ITRecvPacket packet = new ITRecvPacket(data);
        byte cmd = packet.getType();
        if(STATUS_Ready == mStatus){
            if(0==cmd){
                return ;
            }

            // type 3 carries the temperature reading
            if(3==cmd){
                mValue = packet.getTemperature();
                enterStatusEnd();
            }
            return ;
        }
    }

    /**
     * Connection callbacks; success does not change mStatus itself but starts indication, and
     * Ready is entered only when that succeeds.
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
        public void onConnectSuccess(int code, BleGattProfile data, String mac) {
            Log.e(TAG, ">>>IBleConnectListener::onConnectSuccess");
            indicate();
        }
        @Override
        public void onDisConnected(String mac) {
            Log.e(TAG, ">>>IBleConnectListener::onDisConnected");
            // A disconnect after a reading keeps the End panel so the value can still be
            // confirmed; in any other state the screen falls back to Init.
            if (STATUS_End != mStatus) {
                enterStatusInit();
            }
        }
    };

    private IBleIndicateListener mIndicateListener = new IBleIndicateListener() {
        @Override
        public void onIndicateSuccess() {
            Log.e(TAG, ">>>IBleIndicateListener::onIndicateSuccess");
            // Ready is set before the request is written so a reply is already accepted by the
            // Ready check in processRecvData.
            enterStatusReady();

            // The send is deferred 50 ms and delivered on the main thread, and its disposable is
            // handed to the inherited subscribe.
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
        public void onIndicateFailure(int code) {
            Log.e(TAG, ">>>IBleIndicateListener::onIndicateFailure");
            // A failed indication returns the panel to Init; this callback does not close the
            // connection.
            enterStatusInit();
        }
        @Override
        public void onCharacteristicChanged(final byte[] data) {
            Log.e(TAG, ">>>IBleIndicateListener::onCharacteristicChanged");
            // Hops to the main thread because processRecvData reads mStatus and updates views;
            // data is final so the consumer can capture it.
            Flowable.just(1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            processRecvData(data);
                        }
                    });
        }
    };

    private IBleWriteListener mWriteListener = new IBleWriteListener() {
        // Write results are only logged; a failed write leaves the status at Ready, still waiting
        // for a reply.
        @Override
        public void onWriteSuccess() {
            Log.e(TAG, ">>>IBleWriteListener::onWriteSuccess");
        }
        @Override
        public void onWriteFailure(int code) {
            Log.e(TAG, ">>>IBleWriteListener::onWriteFailure");
        }
    };
}
