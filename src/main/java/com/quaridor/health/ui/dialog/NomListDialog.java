/*
 * Lets the user pick one entry from a list in a dialog and confirm it with a separate button.
 * newInstance packs the title, the parcelable entry list, an integer type and a preselected name
 * into the arguments, and initView restores them, sets the title and builds the list. A row tap
 * only marks that row and remembers its entry. onViewClicked, wired to tv_sure by the binding
 * class, then hands the entry and the type to the listener and closes the dialog.
 */
package com.quaridor.health.ui.dialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quaridor.health.R;
import com.quaridor.health.base.BaseDialogFragment;
import com.quaridor.health.entity.NomListDialogEntity;
import com.quaridor.health.ui.Interface.IDataListener;
import com.quaridor.health.ui.adapter.NomPortListDialogAdapter;
import com.quaridor.health.utils.ZDataTool;
import com.quaridor.health.utils.ZUiUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;

public class NomListDialog extends BaseDialogFragment {


    private NomPortListDialogAdapter mAdapter;

    private ArrayList<NomListDialogEntity> mList;

    public IDataListener<NomListDialogEntity> mListener;
    private NomListDialogEntity mEntity;
    private int                 mType;
    private String              mTitle;
    /**
     * This is the name the adapter is given before any tap, and it is cleared on the first row
     * tap.
     */
    private String              mSelectName;

    public static NomListDialog newInstance(String title, ArrayList<NomListDialogEntity> data, int type, String name) {
        NomListDialog fragment = new NomListDialog();
        Bundle args = new Bundle();
        args.putParcelableArrayList("list", data);
        args.putInt("type", type);
        args.putString("title", title);
        args.putString("selectName", name);
        fragment.setArguments(args);
        return fragment;
    }

    private void getBundle() {
        Bundle bundle = getArguments();

        // Without arguments every field keeps its default: the list, title and name are null and
        // the type is 0.
        if (bundle == null) return;

        mList = bundle.getParcelableArrayList("list");
        mType = bundle.getInt("type");
        mTitle = bundle.getString("title");
        mSelectName = bundle.getString("selectName");
    }

    @Override
    protected void initView(View view) {
        getBundle();

        // When ZDataTool.isNullString reports the title as missing, the text from the layout
        // stays.
        if (!ZDataTool.isNullString(mTitle)) tvTitle.setText(mTitle);

        initList();
        initListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_nom_list;
    }

    TextView   tvTitle;
    RecyclerView rvList;

    private void initList() {
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(llm);

        mAdapter = new NomPortListDialogAdapter(mList);
        rvList.setAdapter(mAdapter);
        // The preselection is applied after the adapter is attached, from the name passed to
        // newInstance.
        mAdapter.setSelectName(mSelectName);
    }

    @Override
    protected int initWidth() {
        // Both sides are half the screen height, so the dialog is square: with a 1920 pixel tall
        // screen it is 960 by 960.
        return ZUiUtils.getScreenHeight() / 2;
    }

    @Override
    protected int initHeight() {
        return ZUiUtils.getScreenHeight() / 2;
    }

    private void initListener() {
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears the initial name before marking the tapped position.
                mAdapter.setSelectName("");
                mAdapter.setSelect(position);
                // Repeated taps overwrite the stored entry, so only the last one is sent on
                // confirm.
                NomListDialog.this.mEntity = mAdapter.getData().get(position);
            }
        });
    }

    public void onViewClicked() {
        // If no row has been tapped yet or no listener is set, confirm does nothing and the dialog
        // stays open. A preselected name alone does not count as a choice.
        if (mListener != null && mEntity != null) {
            // The type from newInstance is returned unchanged alongside the chosen entry.
            mListener.getData(mEntity,mType);
            dismiss();
        }
    }

    public void addIDataListener(IDataListener<NomListDialogEntity> listener) {
        this.mListener = listener;
    }
}
