/*
 * Renders blood-sugar records as date headers and measurement rows, chosen per record by item
 * type. A measurement row maps its warning status to a label, a background and a value colour,
 * then shows the time and the value. It also names the test time by looking up the record's
 * checktime in ZDataTool.getBldTypeList().
 */
package com.quaridor.health.ui.adapter;

import android.support.v4.content.ContextCompat;

import com.quaridor.health.R;
import com.quaridor.health.entity.BSugarDataEntity;
import com.quaridor.health.utils.ZDataTool;
import com.quaridor.health.utils.ZUiUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FormDataAdapter extends BaseMultiItemQuickAdapter<BSugarDataEntity.TodayRecordsBean, BaseViewHolder> {

    public FormDataAdapter(List<BSugarDataEntity.TodayRecordsBean> data) {
        // The header type 1 and the data type 0 must match the values getItemType returns on each
        // record.
        super(data);
        // 1: date header, 0: measurement row
        addItemType(1, R.layout.adapter_form_data_head);
        addItemType(0, R.layout.adapter_form_data_data);
    }


    @Override
    protected void convert(BaseViewHolder holder, BSugarDataEntity.TodayRecordsBean entity) {
        switch (entity.getItemType()){
            case 1:
                holder.setText(R.id.tv_form_data_head,entity.getMeasureDate());
                break;
            case 0:
                // Only statuses 0-2 are handled. Any other value keeps the empty label, background
                // resource 0, which clears the background, and colour 0.
                String statusStr="";
                int drawableRes=0;
                int textColor=0;
                switch (entity.getWarningStatus()){
                    case 0:
                        statusStr= ZUiUtils.getString(R.string.normal);
                        drawableRes=R.drawable.shape_1abc9c_r4_bg;
                        textColor= ContextCompat.getColor(mContext,R.color.color_1ABC9C);
                        break;
                    case 1:
                        statusStr= ZUiUtils.getString(R.string.form_data_low);
                        drawableRes=R.drawable.shape_fd3b3b_r4_bg;
                        textColor=ContextCompat.getColor(mContext,R.color.color_666666);
                        break;
                    case 2:
                        statusStr= ZUiUtils.getString(R.string.form_data_high);
                        drawableRes=R.drawable.shape_ff6600_r4_bg;
                        textColor=ContextCompat.getColor(mContext,R.color.color_666666);
                        break;
                }
                holder.setBackgroundRes(R.id.tv_form_data_status,drawableRes);
                holder.setText(R.id.tv_form_data_status,statusStr);
                holder.setText(R.id.tv_form_data_time,entity.getMeasureTime());
                holder.setTextColor(R.id.tv_form_data,textColor);
                holder.setText(R.id.tv_form_data,entity.getValue()+"");
                // checktime is treated as 1-based, so a checktime of 1 reads element 0. It must
                // lie between 1 and the list size, or the lookup fails.
                holder.setText(R.id.tv_test_time
                        ,ZDataTool.getBldTypeList().get(entity.getChecktime()-1).getName());
                break;
        }
    }
}
