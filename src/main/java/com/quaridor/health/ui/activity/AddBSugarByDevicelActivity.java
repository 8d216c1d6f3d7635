/*
 * Runs one blood-glucose measurement from a BLE meter and saves the result. initView reads the
 * device address from the intent, prepares BLEManager and the presenters, shows the initial state,
 * requests the meal-time schedule and starts connecting. A successful connection enables
 * indications, a successful indication shows Ready and sends an info packet, and incoming packets
 * then move the screen through Measuring to End according to mStatus. Confirming posts the shown
 * value with the current time and the meal-period id; a success message closes the screen. The
 * icon and repeat buttons drop the link and reconnect.
 */
package com.quaridor.health.ui.activity;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaridor.health.Constant;
import com.quaridor.health.MainApplication;
import com.quaridor.health.R;
import com.quaridor.health.base.BaseActivity;
import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.entity.MealTimeEntity;
import com.quaridor.health.entity.NomListDialogEntity;
import com.quaridor.health.model.AddBldSugarModel;
import com.quaridor.health.model.MealTimeModel;
import com.quaridor.health.presenter.AddBldSugarPresenter;
import com.quaridor.health.presenter.MealTimePresenter;
import com.quaridor.health.ui.Interface.IBleConnectListener;
import com.quaridor.health.ui.Interface.IBleIndicateListener;
import com.quaridor.health.ui.Interface.IBleWriteListener;
import com.quaridor.health.ui.view.AddBldSugarView;
import com.quaridor.health.ui.view.MealTimeView;
import com.quaridor.health.utils.BLEManager;
import com.quaridor.health.utils.ZTimeTool;
import com.quaridor.health.utils.ZUiUtils;
import com.quaridor.health.utils.packet.BGMRecvPacket;
import com.quaridor.health.utils.packet.BGMSendPacket;
import com.inuker.bluetooth.library.model.BleGattProfile;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class AddBSugarByDevicelActivity  extends BaseActivity<AddBldSugarPresenter, AddBldSugarModel>
        implements AddBldSugarView, MealTimeView {

    protected final String TAG = this.getClass().getSimpleName();

    /**
     * Screen states stored in mStatus; each enterStatus method sets exactly one of them.
     * STATUS_None is only the starting value before the first enterStatusInit.
     */
    public static final int STATUS_None = 0;
    public static final int STATUS_Init = 256;
    public static final int STATUS_Connecting = 257;
    public static final int STATUS_Ready = 258;
    public static final int STATUS_Measuring = 259;
    public static final int STATUS_End = 260;

    /**
     * processRecvData reads this to decide what a packet means, and every enterStatus method
     * returns early when it already matches, so repeated callbacks do not redraw.
     */
    private int mStatus;
    /**
     * Last countdown taken from a type 2 packet; enterStatusMeasuring displays it, so it must be
     * set before that call.
     */
    private int mCountDown;

    private MealTimePresenter mMealTimePresenter;
    /**
     * Meal-time boundaries from MealTimePresenter; it is still null when getTimeError arrives
     * before any getTime, and ZTimeTool.getBldType receives it as it is.
     */
    private String[] mTimeArr;
    private String mCurrentTime;
    /**
     * Meal-period id sent with the reading; it stays empty when getBldType finds no period.
     */
    private String mTypeId;
    /**
     * Reading in mmol from the last type 3 packet, shown by enterStatusEnd.
     */
    private double mValue;

    // Bound by AddBSugarByDevicelActivity_ViewBinding
    ConstraintLayout clBleStatus;
    ImageView ivBleTip;
    TextView tvCountDown;
    TextView tvTip;
    ConstraintLayout clBleResult;
    TextView tvValue;
    TextView tvDeviceMac;

    /**
     * Shared BLEManager set in initData and cleared in onDestroy, so it is null once the activity
     * is destroyed.
     */
    private BLEManager bleMgr;
    /**
     * Comes from the "MacAddress" extra: null when the intent has no extras, empty when the key is
     * absent.
     */
    private String macAddress;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Indications are turned off first because unIndicate still goes through bleMgr, which is
        // released on the next lines.
        unIndicate();
        bleMgr.unInitBLEMgr(macAddress);
        bleMgr = null;
        super.onDestroy();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bsugar_bydevice;
    }

    /**
     * Order matters: getBundle sets macAddress, initData creates bleMgr, initPresenter creates
     * mMealTimePresenter, and initBaseUI writes macAddress to the label; the meal-time request and
     * the connect need all of these.
     */
    @Override
    protected void initView() {
        setUpTitle(R.string.new_blood_glucose);

        getBundle();
        initData();
        initPresenter();
        initBaseUI();

        // The reply comes back through getTime or getTimeError, and both of them set mTypeId from
        // the current time.
        mMealTimePresenter.getCheckTime(MainApplication.getInstance().getUserAccount(), 1);
        // Progress returns through mConnectListener, which drives the Connecting, Init and Ready
        // states.
        bleMgr.connect(macAddress, mConnectListener);
    }

    private void getBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) return;

        macAddress = bundle.getString("MacAddress", "");
    }

    private void initData() {
        mStatus = STATUS_None;
        mCountDown = 0;
        mValue = 6.6;
        mTypeId = "";
        bleMgr = BLEManager.getInstance();
        bleMgr.initBLEMgr(this);
    }

    private void initPresenter() {
        setPresenter(new AddBldSugarPresenter(new AddBldSugarModel(), this));
        mMealTimePresenter = new MealTimePresenter(new MealTimeModel(), this);
    }

    private void initBaseUI() {
        // initData left mStatus at STATUS_None, so this first call always passes the early return
        // and draws the initial views.
        enterStatusInit();
        tvDeviceMac.setText(macAddress);
    }

    @Override
    public void addBloodSugarSuccess(BaseEntity entity) {
        showMessage(getString(R.string.successfully_added));
        finish();
    }

    @Override
    public void updateCheckTime(BaseEntity entity) {

    }

    @Override
    public void getCheckTime(MealTimeEntity entity) {

    }
    /**
     * Without a schedule, mTimeArr keeps its earlier value and the meal type is computed from the
     * current time only.
     */
    @Override
    public void getTimeError() {
        mCurrentTime = ZTimeTool.getCurrentDateTime("yyyy-MM-dd HH:mm:ss");
        setBldType();
    }

    @Override
    public void getTime(String[] timeArr) {
        mTimeArr = timeArr;
        mCurrentTime = ZTimeTool.getCurrentDateTime("yyyy-MM-dd HH:mm:ss");
        setBldType();
    }

    /**
     * Called by the view binding for the BLE icon, the confirm area and the repeat area; any other
     * id is ignored.
     */
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_ble:
                imgBleOnClick();
                break;
            case R.id.cl_sure:
                sureOnClick();
                break;
            case R.id.cl_test_repeat:
                testRepeatOnClick();
                break;
        }
    }

    private void setBldType() {
        // Picks the meal period that covers mCurrentTime in mTimeArr; a null result leaves mTypeId
        // unchanged.
        NomListDialogEntity nomEntity = ZTimeTool.getBldType(mCurrentTime, mTimeArr);
        if (nomEntity != null) {
            mTypeId = nomEntity.getId();
        }
    }

    /**
     * Drops an existing link so the connect below starts from a new connection; the screen returns
     * to Init before the listener reports Connecting.
     */
    private void imgBleOnClick() {
        if (bleMgr.isConnected()) {
            bleMgr.disConnect(macAddress);
        }
        enterStatusInit();
        bleMgr.connect(macAddress, mConnectListener);
    }

    private void sureOnClick() {
        //现在的时间
        String dateTime = ZTimeTool.getCurrentDateTime("yyyy-MM-dd HH:mm:ss");
        // The saved value is the text of tvValue, meaning mValue as enterStatusEnd printed it
        // (e.g. 5.4 becomes "5.4"). The timestamp is the moment of confirming, not of measuring,
        // and success arrives in addBloodSugarSuccess.
        mPresenter.addGluData(mTypeId, dateTime, "",
                tvValue.getText().toString(), "0");
    }


    /**
     * Same reconnect sequence as imgBleOnClick, used to start another measurement after a result.
     */
    private void testRepeatOnClick() {
        if (bleMgr.isConnected()) {
            bleMgr.disConnect(macAddress);
        }
        enterStatusInit();
        bleMgr.connect(macAddress, mConnectListener);
    }

    /**
     * Start shows Connecting, and failure or disconnection return to Init. Success leaves the
     * state alone and enables indications, so Ready comes only after indications succeed.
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
        public void onConnectSuccess(int code, BleGattProfile profile, String macAddress) {
            Log.e(TAG, ">>>IBleConnectListener::onConnectSuccess");

            indicate();
        }

        @Override
        public void onDisConnected(String macAddress) {
            Log.e(TAG, ">>>IBleConnectListener::onDisConnected");
            if (STATUS_End != mStatus) {
                enterStatusInit();
            }
        }
    };

    private IBleIndicateListener mIndicateListener = new IBleIndicateListener() {

        @Override
        public void onIndicateSuccess() {
            Log.e(TAG, ">>>IBleIndicateListener::onIndicateSuccess");
            // The state becomes Ready before the info packet is sent, so processRecvData is
            // already waiting for a type 2 packet when the meter answers.
            enterStatusReady();

            // After a 50 ms delay, sendInfoPacket runs on the main thread.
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
            enterStatusInit();
        }

        @Override
        public void onCharacteristicChanged(final byte[] value) {
            Log.e(TAG, ">>>IBleIndicateListener::onCharacteristicChanged");

            // processRecvData changes views, so the captured bytes are handed to it on the main
            // thread.
            Flowable.just(1).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    processRecvData(value);
                }
            });
        }
    };

    private IBleWriteListener mWriteListener = new IBleWriteListener() {

        @Override
        public void onWriteSuccess() {
            Log.e(TAG, ">>>IBleWriteListener::onWriteSuccess");
        }

        @Override
        public void onWriteFailure(int code) {
            Log.e(TAG, ">>>IBleWriteListener::onWriteFailure");

        }
    };

    private void indicate() {
        bleMgr.indicate(macAddress, Constant.GATT_SERVICE_PRIMARY,
                Constant.CHARACTERISTIC_READABLE, mIndicateListener);
    }

    private void unIndicate() {
        bleMgr.unIndicate(macAddress, Constant.GATT_SERVICE_PRIMARY,
                Constant.CHARACTERISTIC_READABLE);
    }

    private void write(String macAddress, byte[] value) {
        bleMgr.write(macAddress, Constant.GATT_SERVICE_PRIMARY,
                Constant.CHARACTERISTIC_WRITEABLE, value, mWriteListener);
    }

    /**
     * The result depends on mStatus. In Ready, only a type 2 packet counts: it stores the
     * countdown and switches to Measuring. In Measuring, type 2 refreshes the countdown and type 3
     * stores the mmol value and switches to End. Other pairs are ignored; for example, type 3
     * while Ready does nothing. Trace: Ready with type 2 and countdown 5 shows "5"; a later type 3
     * with 5.4 shows End with "5.4".
     */
    private void processRecvData(byte[] value) {
        BGMRecvPacket recvPacket = new BGMRecvPacket(value);

        byte type = recvPacket.getType();

        if (STATUS_Ready == mStatus) {
            if (0 != type) {
                if (2 == type) {
                    mCountDown = recvPacket.getCountDown();
                    enterStatusMeasuring();
                }
            }
        } else if (STATUS_Measuring == mStatus) {
            if (2 == type) {
                mCountDown = recvPacket.getCountDown();
                tvCountDown.setText("" + mCountDown);
            } else if (3 == type) {
                mValue = recvPacket.getDataOfmmol();
                enterStatusEnd();
            }
        }
    }

    private void sendInfoPacket() {
        // The packet is built with type byte 0 and goes to the writeable characteristic;
        // mWriteListener only logs the outcome.
        BGMSendPacket sendPacket = new BGMSendPacket((byte) 0);
        byte[] value = sendPacket.getData();
        write(macAddress, value);

    }

    /**
     * Init hides the result panel and the countdown and shows the status panel with the idle icon;
     * as it hides clBleResult, a reconnect after End clears the shown result.
     */
    private void enterStatusInit() {
        if (STATUS_Init == mStatus) return;
        mStatus = STATUS_Init;

        clBleResult.setVisibility(View.GONE);
        tvCountDown.setVisibility(View.INVISIBLE);
        ivBleTip.setVisibility(View.VISIBLE);
        clBleStatus.setVisibility(View.VISIBLE);

        ivBleTip.setImageResource(R.drawable.ble_nom);
        tvTip.setText(ZUiUtils.getString(R.string.ble_tip_init));
    }

    /**
     * Uses the same views as Init, with the connecting icon and tip.
     */
    private void enterStatusConnecting() {
        if (STATUS_Connecting == mStatus) return;
        mStatus = STATUS_Connecting;

        clBleResult.setVisibility(View.GONE);
        tvCountDown.setVisibility(View.INVISIBLE);
        ivBleTip.setVisibility(View.VISIBLE);
        clBleStatus.setVisibility(View.VISIBLE);

        ivBleTip.setImageResource(R.drawable.ble_connecting);
        tvTip.setText(ZUiUtils.getString(R.string.ble_tip_connecting));
    }

    /**
     * Same views as Init, with the connected icon and the ready tip, while the device is waiting
     * for a measurement.
     */
    private void enterStatusReady() {
        if (STATUS_Ready == mStatus) return;
        mStatus = STATUS_Ready;

        clBleResult.setVisibility(View.GONE);
        tvCountDown.setVisibility(View.INVISIBLE);
        ivBleTip.setVisibility(View.VISIBLE);
        clBleStatus.setVisibility(View.VISIBLE);

        ivBleTip.setImageResource(R.drawable.ble_connected);
        tvTip.setText(ZUiUtils.getString(R.string.ble_tip_ready));
    }

    /**
     * Hides the icon and shows the countdown instead, filled from mCountDown, which
     * processRecvData sets just before this call.
     */
    private void enterStatusMeasuring() {
        if (STATUS_Measuring == mStatus) return;
        mStatus = STATUS_Measuring;

        clBleResult.setVisibility(View.GONE);
        tvCountDown.setVisibility(View.VISIBLE);
        ivBleTip.setVisibility(View.INVISIBLE);
        clBleStatus.setVisibility(View.VISIBLE);

        tvCountDown.setText("" + mCountDown);
        tvTip.setText(getString(R.string.ble_tip_measuring));
    }

    /**
     * Only the status panel is hidden and the result panel shown; the other views keep the
     * visibility that Measuring gave them.
     */
    private void enterStatusEnd() {
        if (STATUS_End == mStatus) return;
        mStatus = STATUS_End;

        clBleStatus.setVisibility(View.GONE);

        tvValue.setText("" + mValue);
        clBleResult.setVisibility(View.VISIBLE);
    }

}
