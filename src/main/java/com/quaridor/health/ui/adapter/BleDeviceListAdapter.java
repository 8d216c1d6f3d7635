/*
 * Binds each BLE device entry to one list row that shows its device name and MAC address, in list
 * order.
 */
package com.quaridor.health.ui.adapter;

import android.widget.TextView;

import com.quaridor.health.R;
import com.quaridor.health.entity.BleDeviceInfoDetailEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BleDeviceListAdapter extends BaseQuickAdapter<BleDeviceInfoDetailEntity, BaseViewHolder> {

    public BleDeviceListAdapter(List<BleDeviceInfoDetailEntity> data) {
        super(R.layout.adapter_ble_device_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BleDeviceInfoDetailEntity entity) {
        // Name and address are passed through as returned, with no empty-value substitution;
        // TextView shows null as empty text.
        TextView tvDeviceName = holder.getView(R.id.tv_devicename);
        tvDeviceName.setText(entity.getDeviceName());
        TextView tvMacAddress = holder.getView(R.id.tv_macaddress);
        tvMacAddress.setText(entity.getMacAddress());
    }
}
