/*
 * Adapter that fills each dialog row with one string, showing empty text when
 * ZDataTool.isNullString reports the string as null or empty.
 */
package com.quaridor.health.ui.adapter;

import com.quaridor.health.R;
import com.quaridor.health.utils.ZDataTool;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BldTypeDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public BldTypeDialogAdapter(List<String> data) {
        super(R.layout.adapter_bld_type_dialog, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String entity) {
        holder.setText(R.id.tv_val,ZDataTool.isNullString(entity)?"":entity);
    }
}
