/*
 * Measurement entry screen with six clickable areas, two per data kind (blood glucose, blood
 * pressure, temperature). One area of each pair opens a manual-entry activity and the other opens
 * BleDeviceListActivity. onViewClicked, called by the binding class's listeners, sends each view
 * id to its own small handler. Device handlers pass the data kind as an int under "DeviceType" in
 * a Bundle, so one device list activity serves all three kinds. Every handler launches from
 * mActivity through ZActivityTool.
 */
package com.quaridor.health.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.quaridor.health.R;
import com.quaridor.health.base.BaseFragment;
import com.quaridor.health.ui.activity.AddBldGlucoseManualActivity;
import com.quaridor.health.ui.activity.AddBpManualActivity;
import com.quaridor.health.ui.activity.AddTempManualActivity;
import com.quaridor.health.ui.activity.BleDeviceListActivity;
import com.quaridor.health.utils.ZActivityTool;

public class MeasureFragment extends BaseFragment {
    public static MeasureFragment newInstance() {
        MeasureFragment fragment = new MeasureFragment();
        return fragment;
    }

    protected final String TAG = getClass().getSimpleName();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_measure;
    }

    @Override
    protected void initView(View v) {
        initBaseUI();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Ids not listed here do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_bsugar_input:
                BSugarInputOnClick();
                break;
            case R.id.cl_bsugar_device:
                BSugarDeviceOnClick();
                break;

            case R.id.cl_bpressure_input:
                BPresInputOnClick();
                break;
            case R.id.cl_bpressure_device:
                BPresDeviceOnClick();
                break;

            case R.id.cl_temp_input:
                TempInputOnClick();
                break;
            case R.id.cl_temp_device:
                TempDeviceOnClick();
                break;
        }
    }

    private void BSugarInputOnClick(){
        ZActivityTool.skipActivity(mActivity, AddBldGlucoseManualActivity.class);
    }

    private void BSugarDeviceOnClick(){
        // The value is one of BleDeviceListActivity's DeviceType constants, stored under the key
        // "DeviceType".
        Bundle bundle=new Bundle();
        bundle.putInt("DeviceType", BleDeviceListActivity.DeviceType_BSugar);
        ZActivityTool.skipActivity(mActivity, BleDeviceListActivity.class, bundle);
    }

    private void BPresInputOnClick(){
        ZActivityTool.skipActivity(mActivity, AddBpManualActivity.class);
    }

    private void BPresDeviceOnClick(){
        Bundle bundle=new Bundle();
        bundle.putInt("DeviceType", BleDeviceListActivity.DeviceType_BPres);
        ZActivityTool.skipActivity(mActivity, BleDeviceListActivity.class, bundle);
    }

    private void TempInputOnClick(){
        ZActivityTool.skipActivity(mActivity, AddTempManualActivity.class);
    }

    private void TempDeviceOnClick(){
        Bundle bundle=new Bundle();
        bundle.putInt("DeviceType", BleDeviceListActivity.DeviceType_Thermo);
        ZActivityTool.skipActivity(mActivity, BleDeviceListActivity.class, bundle);
    }

    private void initBaseUI() {
    }
}
