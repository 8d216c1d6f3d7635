/*
 * Shows a list of strings in a dialog fragment and reports which row the user taps. newInstance
 * stores the list in the arguments Bundle under "list", and initView reads it back, builds a
 * vertical RecyclerView with dividers and attaches a click handler. A tap first dismisses the
 * dialog and then passes the row position, not the string, to the listener set through
 * addITypeListener. The caller must map that index back to its own list.
 */
package com.quaridor.health.ui.dialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quaridor.health.R;
import com.quaridor.health.base.BaseDialogFragment;
import com.quaridor.health.ui.Interface.ITypeListener;
import com.quaridor.health.ui.adapter.BldTypeDialogAdapter;
import com.quaridor.health.ui.widget.MyDividerITemDecoration;
import com.quaridor.health.utils.ZUiUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;

public class BloodTypeDialog extends BaseDialogFragment {

    TextView   tvTitle;
    RecyclerView rvList;

    private BldTypeDialogAdapter mAdapter;

    /**
     * Stays null when the fragment has no arguments, and is then handed to the adapter as is.
     */
    private ArrayList<String> mList;

    private ITypeListener mListener;

    public static BloodTypeDialog newInstance(ArrayList<String> data) {
        BloodTypeDialog fragment = new BloodTypeDialog();
        Bundle args = new Bundle();
        args.putStringArrayList("list", data);
        fragment.setArguments(args);
        return fragment;
    }

    private void getBundle() {
        Bundle bundle = getArguments();

        if (bundle == null) return;

        mList = bundle.getStringArrayList("list");
    }

    @Override
    protected void initView(View view) {
        // The arguments must be read before initList, because the adapter is created from mList.
        getBundle();
        initList();

        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                dismiss();
                // Without a registered listener the tap only closes the dialog.
                if(mListener != null) mListener.onTypeClick(position);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_blood_type;
    }

    @Override
    protected int initWidth() {
        // Both sides are fractions of the screen, truncated by the cast: on a 1080 by 1920 screen
        // this gives 648 by 576 pixels.
        return (int) (ZUiUtils.getScreenWidth() * 0.6);
    }

    @Override
    protected int initHeight() {
        return (int) (ZUiUtils.getScreenHeight() * 0.3);
    }

    private void initList() {
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(llm);

        // The divider follows the layout manager's orientation, which is vertical by default.
        rvList.addItemDecoration(new MyDividerITemDecoration(getActivity(), llm.getOrientation()));
        mAdapter = new BldTypeDialogAdapter(mList);
        rvList.setAdapter(mAdapter);
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one.
     */
    public void addITypeListener(ITypeListener listener){
        this.mListener = listener;
    }
}
