/*
 * Lists nearby Bluetooth devices of one meter kind and hands the chosen device's MAC address to
 * the matching measurement screen. The kind comes from the "DeviceType" extra and sets three
 * things: the toolbar title, the name fragment a found device must contain, and the screen opened
 * on a tap. On start the activity checks location permission and turns Bluetooth on if it is off,
 * waiting for the state listener before it scans. One BluetoothClient runs the search, and its
 * SearchResponse forwards each event to an IBleScanListener, which fills the adapter and swaps the
 * start and stop buttons. Everything must be built in initView before a scan begins, and onDestroy
 * stops the search and drops the client.
 */
package com.quaridor.health.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.quaridor.health.R;
import com.quaridor.health.base.BaseActivity;
import com.quaridor.health.entity.BleDeviceInfoDetailEntity;
import com.quaridor.health.ui.Interface.IBleScanListener;
import com.quaridor.health.ui.Interface.IBleStateListener;
import com.quaridor.health.ui.Interface.IPermissionsListener;
import com.quaridor.health.ui.adapter.BleDeviceListAdapter;
import com.quaridor.health.ui.dialog.ZToast;
import com.quaridor.health.utils.ZActivityTool;
import com.quaridor.health.utils.ZPermissionUtil;
import com.quaridor.health.utils.ZUiUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.List;

public class BleDeviceListActivity extends BaseActivity implements IPermissionsListener {

    /**
     * Values accepted in the "DeviceType" extra; any other value leaves the title empty and makes
     * a tapped row do nothing.
     */
    public static final int DeviceType_BSugar = 0;
    public static final int DeviceType_BPres = 1;
    public static final int DeviceType_Thermo = 2;
    protected final String TAG = getClass().getSimpleName();
    /**
     * Stays 0, the blood sugar type, when no extras are passed, because the field default and the
     * getInt fallback are both 0.
     */
    private int mDeviceType;
    /**
     * Substring that every found device name must contain; derived once in initData from
     * mDeviceType.
     */
    private String mDeviceName;
    /**
     * Created in initData and nulled in onDestroy; the scan helpers check for null, so a start or
     * stop request that arrives after destroy is ignored.
     */
    private BluetoothClient mBtClient;
    /**
     * Mirrors which scan button is showing; set by enterStartScanStatus and enterStopScanStatus.
     */
    private boolean isScanning;
    /**
     * Filled by BleDeviceListActivity_ViewBinding, which also sends clicks on the two scan buttons
     * to onViewClicked.
     */
    RecyclerView rvList;
    TextView tvStartScan;
    TextView tvStopScan;
    /**
     * Holds one row per MAC address found in the current search, and is emptied whenever a new
     * search starts.
     */
    private BleDeviceListAdapter mAdapter;

    // ===========================================================Methods
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ble_device_list;
    }

    @Override
    protected void initView() {
        // Order matters: the type must be read before initData derives the name filter and
        // initBaseUI picks the title, and the client and list must exist before requestPermission,
        // which may start a scan at once.
        getBundle();
        initData();
        initList();
        initListener();
        initBaseUI();

        requestPermission();    // 权限申请以及动作
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The search is stopped while the client still exists, and only then are the state
        // listener detached and both references cleared.
        stopScanBle();

        mBtClient.unregisterBluetoothStateListener(mBtStateListener);

        mBtStateListener = null;
        mBtClient = null;
    }

    private void getBundle() {
        Bundle bundle = getIntent().getExtras();
        if (null == bundle) {
            return;
        }
        // Falls back to the blood sugar type when the key is missing.
        mDeviceType = bundle.getInt("DeviceType", DeviceType_BSugar);
    }

    private void initData() {
        mDeviceName = getDeviceName();
        isScanning = false;     // 默认未开启扫描
        // The client exists only from here on, so no scan helper may run before initData.
        mBtClient = new BluetoothClient(this);
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        // The adapter starts with no rows; rows are added only by onDeviceFounded.
        mAdapter = new BleDeviceListAdapter(null);
        rvList.setAdapter(mAdapter);
        setEmptyView(mAdapter);
    }

    private void initListener() {
        // One touch listener on the RecyclerView reports taps by adapter position to itemOnClick.
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                itemOnClick(position);
            }
        });
    }

    private void initBaseUI() {
        setUpTitle(getToolbarTitle());
    }

    @Override
    public void onPermissionsSuccess() {
        // Permission granted through the request callback, so the flow continues exactly as it
        // does when permission was already held.
        startScanOnClick();
    }

    @Override
    public void onPermissionsFail() {
        // Without location permission the screen shows a hint and closes instead of scanning.
        ZToast.show(getString(R.string.location_permission_tip));
        finish();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_scan:
                startScanOnClick();
                break;
            case R.id.tv_stop_scan:
                stopScanOnClick();
                break;
        }
    }

    private String getToolbarTitle() {
        String title = "";
        if (mDeviceType == DeviceType_BSugar) {
            title = ZUiUtils.getString(R.string.device_bsugar_title);
        } else if (DeviceType_BPres == mDeviceType) {
            title = ZUiUtils.getString(R.string.device_bp_title);
        } else if (DeviceType_Thermo == mDeviceType) {
            title = ZUiUtils.getString(R.string.device_temp_title);
        }
        return title;
    }

    private String getDeviceName() {
        String name = "";
        if (mDeviceType == DeviceType_BSugar) {
            name = "Quaridor-BGM";
        } else if (DeviceType_BPres == mDeviceType) {
            name = "Quaridor-BPM";
        } else if (DeviceType_Thermo == mDeviceType) {
            name = "Quaridor-IT";
        }
        return name;
    }

    /**
     * Passes only the MAC address, under "MacAddress", to the screen for the current type, then
     * finishes so that going back from that screen does not return to this list.
     */
    private void itemOnClick(int position) {
        BleDeviceInfoDetailEntity info = mAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("MacAddress", info.getMacAddress());
        if (mDeviceType == DeviceType_BSugar) {
            // 血糖
            ZActivityTool.skipActivity(this, AddBSugarByDevicelActivity.class, bundle);
            finish();
        } else if (DeviceType_BPres == mDeviceType) {
            // 血压
            ZActivityTool.skipActivity(this, AddBpByDeviceActivity.class, bundle);
            finish();
        } else if (DeviceType_Thermo == mDeviceType) {
            // 温度
            ZActivityTool.skipActivity(this, AddTempByDevicelActivity.class, bundle);
            finish();
        }
    }

    private void startScanOnClick() {
        // When Bluetooth is off the scan is deferred: openBluetooth registers mBtStateListener,
        // and its open event starts the search through mIBleStateListener.
        if (!mBtClient.isBluetoothOpened()) {
            openBluetooth();
            return;
        }
        startScanBle();
    }

    private void stopScanOnClick() {
        stopScanBle();
    }

    /**
     * 蓝牙开关监听器
     */
    private BluetoothStateListener mBtStateListener = new BluetoothStateListener() {
        @Override
        public void onBluetoothStateChanged(boolean openOrClosed) {
            // Only the open transition is passed on; switching Bluetooth off does not change the
            // list or the buttons here.
            if (null == mIBleStateListener) {
                return;
            }
            if (openOrClosed) {
                mIBleStateListener.onBleOpen();
            }
        }
    };

    /**
     * Link between the library's state callback and the scan start, so turning Bluetooth on leads
     * straight into startScanBle.
     */
    private IBleStateListener mIBleStateListener = new IBleStateListener() {
        @Override
        public void onBleOpen() {
            // 蓝牙开启回调
            startScanBle();
        }
    };

    /**
     * Receives the events that mSearchResponse forwards and keeps the list and the buttons in step
     * with the search.
     */
    private IBleScanListener mScanListener = new IBleScanListener() {
        @Override
        public void onScanStarted() {
            Log.e(TAG, "onScanStarted");
            // Clears the rows from any earlier search so each search lists only its own devices.
            mAdapter.setNewData(null);
        }

        @Override
        public void onScanCanceled() {
            Log.e(TAG, "onScanCanceled");
            // A cancelled search and a finished search both return the buttons to the start state.
            enterStopScanStatus();
        }

        @Override
        public void onScanStop() {
            Log.e(TAG, "onScanStop");
            enterStopScanStatus();
        }

        @Override
        public void onDeviceFounded(SearchResult device) {
            Log.e(TAG, "onDeviceFounded");
            if (null == device) {
                Log.e(TAG, "null == device return");
                return;
            }
            // Keeps only devices whose name contains mDeviceName; for example, "Quaridor-BGM-01"
            // passes for the blood sugar type and "Quaridor-BPM-01" does not.
            if (!device.getName().contains(mDeviceName)) {
                return;
            }
            BleDeviceInfoDetailEntity entity = new BleDeviceInfoDetailEntity();
            entity.setDeviceName(device.getName());
            entity.setMacAddress(device.getAddress());

            // Duplicate check by MAC address: the same device is reported many times across the
            // search phases, and only its first report adds a row.
            List<BleDeviceInfoDetailEntity> list = mAdapter.getData();
            boolean isExist = false;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getMacAddress().equals(device.getAddress())) {
                    isExist = true;
                    break;
                }
            }
            if (isExist) {
                return;
            }

            // 添加数据
            mAdapter.addData(entity);

            // 滚动至结尾
            scrollBottom();
        }
    };

    /**
     * Called from startScanBle just before the search request; the stop and cancel callbacks undo
     * it.
     */
    private void enterStartScanStatus() {
        isScanning = true;
        tvStopScan.setVisibility(View.VISIBLE);
        tvStartScan.setVisibility(View.GONE);
    }

    private void enterStopScanStatus() {
        isScanning = false;

        // Unlike enterStartScanStatus, this checks each view for null, so a stop or cancel
        // callback that arrives after the binding cleared the views is tolerated.
        if (null != tvStartScan) {
            tvStartScan.setVisibility(View.VISIBLE);
        }
        if (null != tvStopScan) {
            tvStopScan.setVisibility(View.GONE);
        }
    }

    private void scrollBottom() {
        // Keeps the newest device in view; with 5 rows it scrolls to position 4, and an empty list
        // is skipped because position -1 does not exist.
        int count = mAdapter.getData().size();
        if (count <= 0) {
            return;
        }
        rvList.scrollToPosition(count - 1);
    }


    private void openBluetooth() {
        if (null == mBtClient) {
            return;
        }
        // Asks the client to turn Bluetooth on, then listens for the change; the scan resumes from
        // mBtStateListener, not from here.
        mBtClient.openBluetooth();

        mBtClient.registerBluetoothStateListener(mBtStateListener);
    }

    private void startScanBle() {
        if (null == mBtClient) {
            return;
        }
        // The buttons switch to the scanning state before the request goes out.
        enterStartScanStatus();
        mBtClient.search(mSearchRequest, mSearchResponse);
    }

    private void stopScanBle() {
        if (null == mBtClient) {
            return;
        }
        // Stopping does not touch the buttons itself; they change only through the scan callbacks.
        mBtClient.stopSearch();
    }

    /**
     * One search runs three phases in order: LE scanning for 3000 ms repeated 3 times, classic
     * discovery for 9000 ms, then LE for 2000 ms, about 20 s in all unless it is stopped early.
     */
    private SearchRequest mSearchRequest = new SearchRequest.Builder()
            .searchBluetoothLeDevice(3000, 3)
            .searchBluetoothClassicDevice(9000)
            .searchBluetoothLeDevice(2000).build();

    /**
     * Passes each library callback to mScanListener so all result handling stays in one listener.
     */
    private SearchResponse mSearchResponse = new SearchResponse() {
        @Override
        public void onSearchStarted() {
            if (null != mScanListener) {
                mScanListener.onScanStarted();
            }
        }

        @Override
        public void onDeviceFounded(SearchResult device) {
            if (null != mScanListener) {
                mScanListener.onDeviceFounded(device);
            }
        }

        @Override
        public void onSearchStopped() {
            if (null != mScanListener) {
                mScanListener.onScanStop();
            }
        }

        @Override
        public void onSearchCanceled() {
            if (null != mScanListener) {
                mScanListener.onScanCanceled();
            }
        }
    };


    // ===========================================================权限申请以及回调
    private void requestPermission() {
        // Scanning starts at once only if both location permissions are held; otherwise the util
        // asks for them, with this activity as the listener for onPermissionsSuccess and
        // onPermissionsFail.
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
        };
        // 危险权限集合
        if (ZPermissionUtil.getInstance().isPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)
                && ZPermissionUtil.getInstance().isPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION)
        ) {
            startScanOnClick();
        } else {
            // 动态申请权限监听回调
            ZPermissionUtil.getInstance().requestPermissions(this, this, permissions);
        }
    }

}
