/*
 * Radio-style option list for a dialog, where each row shows a name and a selected or unselected
 * icon taken from the entity's select flag. setSelectName marks the row with a matching name, and
 * this is re-applied on every bind. setSelect(index) marks one row by position and refreshes the
 * list. Each row is indented by a margin derived from the screen height.
 */
package com.quaridor.health.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.quaridor.health.R;
import com.quaridor.health.entity.NomListDialogEntity;
import com.quaridor.health.utils.ZDataTool;
import com.quaridor.health.utils.ZUiUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NomPortListDialogAdapter extends BaseQuickAdapter<NomListDialogEntity, BaseViewHolder> {
    private String mSelectName;

    public NomPortListDialogAdapter(List<NomListDialogEntity> data) {
        super(R.layout.adapter_dialog_port_nom_list, data);
    }

    public void setSelectName(String selectName) {
        mSelectName = selectName;
    }

    @Override
    protected void convert(BaseViewHolder holder, NomListDialogEntity entity) {
        LinearLayout llContainer=holder.getView(R.id.ll_container);
        int leftWidth=getLeftWidth();
        // The cast holds only when ll_container is the item's root view, because only direct
        // children of the RecyclerView carry RecyclerView.LayoutParams.
        RecyclerView.LayoutParams layoutParams=(RecyclerView.LayoutParams)llContainer.getLayoutParams();
            layoutParams.leftMargin=leftWidth;
        // This runs before the icon is chosen, so a non-empty mSelectName overrides any flag that
        // setSelect(index) left on named rows.
        setDefaultSelect(holder,entity);
        if(entity.isSelect()) {
            holder.setImageResource(R.id.iv_status, R.drawable.radio_nav_select);
        }else
            holder.setImageResource(R.id.iv_status, R.drawable.radio_nav_nom);
        String name=entity.getName();
        holder.setText(R.id.tv_name,ZDataTool.isNullString(name)?"":name);

    }

    /**
     * 设置默认选中
     */
    private void setDefaultSelect(BaseViewHolder holder,NomListDialogEntity entity) {
        String name=entity.getName();
        // With no select name, or with an unnamed row, the entity's current flag is left
        // unchanged.
        if(ZDataTool.isNullString(mSelectName)||ZDataTool.isNullString(name))return;
        if(name.equals(mSelectName)){
            entity.setSelect(true);
        }else
            entity.setSelect(false);
    }

    /**
     * 设置选中项目
     */
    public void setSelect(int index) {
        List<NomListDialogEntity> list=getData();
        int listSize=list.size();
        for (int i=0;i<listSize;i++){
            NomListDialogEntity entity=list.get(i);
            if(index==i)
                entity.setSelect(true);
             else
                 entity.setSelect(false);
        }
      // Every row is rebound because the previously selected row may be anywhere in the list.
      notifyDataSetChanged();
    }
    /**
     * 获取左侧的间距
     */
    private int getLeftWidth() {
        int screenHeight = ZUiUtils.getScreenHeight();
        // This uses integer division. If dp2px(35) returned 105 on a 1920-pixel-tall screen, the
        // margin would be 480 - 105 = 375 pixels.
        return screenHeight/4-ZUiUtils.dp2px(35.0F);
    }
}
