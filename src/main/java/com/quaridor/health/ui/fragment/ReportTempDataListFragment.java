/*
 * Shows a user's temperature readings for a chosen end date and a window of one to four days,
 * grouped by measurement date. When the view is set up, it fills the day-window labels, wires the
 * presenter and the list, then requests data. The presenter answers through getTempDataList, which
 * flattens the groups into header rows and reading rows for the adapter. Tapping the date or
 * window controls, or receiving an UpdateDate event, reruns the same request using the date shown
 * in tvCurrentDate and the selected window index.
 */
package com.quaridor.health.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.quaridor.health.MainApplication;
import com.quaridor.health.R;
import com.quaridor.health.base.BaseFragment;
import com.quaridor.health.entity.TempDataEntity;
import com.quaridor.health.event.UpdateDate;
import com.quaridor.health.model.ReportTempDataListModel;
import com.quaridor.health.presenter.ReportTempDataListPresenter;
import com.quaridor.health.ui.Interface.ITypeListener;
import com.quaridor.health.ui.adapter.TempDataListAdapter;
import com.quaridor.health.ui.dialog.BloodTypeDialog;
import com.quaridor.health.ui.view.ReportTempDataListView;
import com.quaridor.health.ui.widget.MyDividerITemDecoration;
import com.quaridor.health.utils.ZDialogTool;
import com.quaridor.health.utils.ZTimeTool;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportTempDataListFragment extends BaseFragment<ReportTempDataListPresenter, ReportTempDataListModel> implements ReportTempDataListView {

    protected final String TAG = this.getClass().getSimpleName();


    /**
     * These view fields are assigned by ReportTempDataListFragment_ViewBinding and set back to
     * null by its unbind, so they are only usable while bindings are active.
     */
    TextView tvCurrentDate;
    TextView tvNearlyTime;
    RecyclerView rvList;

    //数据
    private String mCurrentDate;

    /**
     * Labels in order for one to four days; a label's position in this list is the index kept in
     * nearlyTimeIdx and mapped by getNearlyTime.
     */
    private ArrayList<String> nearlyTimeList; //最近的多少天
    private int nearlyTimeIdx;

    private TempDataListAdapter mAdapter;

    /**
     * A single list reused across loads: it is cleared and refilled on each response, then handed
     * to the adapter.
     */
    private List<TempDataEntity.TodayRecordsBean> mList;


    /*----------------------------------------------------------------------------------------------------------------------*/

    public static ReportTempDataListFragment newInstance() {
        ReportTempDataListFragment fragment = new ReportTempDataListFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_tempdata_list;
    }

    @Override
    protected void initView(View mView) {

        // Order matters: initData must fill nearlyTimeList before initBaseUI reads it, and the
        // presenter and adapter must exist before getData sends a request whose reply goes to
        // mAdapter.
        initData();
        initBaseUI();
        initPresenter();
        initList();

        getData();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This registration is paired with unregister in onDestroyView, so updateData, which reads
        // tvCurrentDate, only runs while the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    /*-----------------------------------------------------------------------------------------------------------------------*/

    private void initData() {
        mCurrentDate = ZTimeTool.getCurrentDateTime("yyyy-MM-dd");

        nearlyTimeList = new ArrayList<>();
        nearlyTimeList.add(getString(R.string.nearly_a_day));
        nearlyTimeList.add(getString(R.string.nearly_two_day));
        nearlyTimeList.add(getString(R.string.nearly_three_day));
        nearlyTimeList.add(getString(R.string.nearly_four_day));
        nearlyTimeIdx = 0;

        mList = new ArrayList<>();

    }

    private void initBaseUI() {
        tvCurrentDate.setText(mCurrentDate);
        tvNearlyTime.setText(nearlyTimeList.get(nearlyTimeIdx));
    }

    private void initPresenter() {
        setPresenter(new ReportTempDataListPresenter(new ReportTempDataListModel(), ReportTempDataListFragment.this));
    }

    private void initList() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        rvList.setLayoutManager(mLayoutManager);
        rvList.addItemDecoration(new MyDividerITemDecoration(getActivity(), mLayoutManager.getOrientation()));
        // Starts with no data; rows arrive through setNewData in getTempDataList.
        mAdapter = new TempDataListAdapter(null);
        rvList.setAdapter(mAdapter);

        setEmptyView(mAdapter);
    }


    @Override
    public void getTempDataList(List<TempDataEntity> data) {
        Log.e(TAG, ">>>getTempDataList");
        Log.e(TAG, "data.size() = " + data.size());

        // Each group adds one header row (type 1) carrying its measure date, followed by its
        // readings retagged as type 0; for two dates with three and two readings, the list holds
        // seven rows. An empty response leaves the list empty.
        mList.clear();
        for (int i = 0; i < data.size(); i++) {
            TempDataEntity obj = data.get(i);

            // type 1: date header row
            TempDataEntity.TodayRecordsBean dateTag = new TempDataEntity.TodayRecordsBean(1);
            dateTag.setMeasureDate(obj.getMeasureDate());
            mList.add(dateTag);

            for (int j = 0; j < obj.getTodayRecords().size(); j++) {
                TempDataEntity.TodayRecordsBean bean = obj.getTodayRecords().get(j);
                // type 0: measurement row
                bean.setType(0);
                mList.add(bean);
            }
        }

        mAdapter.setNewData(mList);


    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_current_date:
                currentDateOnClick();
                break;
            case R.id.cl_nearly_time:
                nearlyTimeOnClick();
                break;
        }
    }

    /**
     * Runs on the main thread because the reload reads view text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(UpdateDate event) {
        refreshData();
    }


    //---------------------------------------------------------------------------------------------------------


    private int getNearlyTime() {
        //最近几天
        int nearlyTime = 0;
        // Maps index 0..3 to a window of 1..4 days; any other index leaves 0.
        if (0 == nearlyTimeIdx) {
            nearlyTime = 1;
        } else if (1 == nearlyTimeIdx) {
            nearlyTime = 2;
        } else if (2 == nearlyTimeIdx) {
            nearlyTime = 3;
        } else if (3 == nearlyTimeIdx) {
            nearlyTime = 4;
        }
        return nearlyTime;
    }

    private void currentDateOnClick() {
        ZDialogTool.showTimeYMD(mActivity, tvCurrentDate, true, tvCurrentDate.getText().toString());
    }

    private void nearlyTimeOnClick() {
        showNearlyTimeDialog();
    }

    private void showNearlyTimeDialog() {
        BloodTypeDialog bloodTypeDialog = BloodTypeDialog.newInstance(nearlyTimeList);
        bloodTypeDialog.show(mActivity);
        bloodTypeDialog.addITypeListener(new ITypeListener() {
            @Override
            public void onTypeClick(int idx) {
                // idx is the position chosen in the dialog and is used directly to index
                // nearlyTimeList.
                nearlyTimeIdx = idx;
                tvNearlyTime.setText(nearlyTimeList.get(idx));

                refreshData();

            }
        });
    }


    private void refreshData() {
        getData();
    }

    private void getData() {
        Log.e(TAG, ">>>getData");
        // mCurrentDate must be refreshed from the view before getStartDate, which parses it; the
        // end date is taken from the same text.
        mCurrentDate = tvCurrentDate.getText().toString();
        String measureStartDate = getStartDate();
        String measureEndDate = tvCurrentDate.getText().toString();
        mPresenter.getTempDataList(MainApplication.getInstance().getUserAccount(), measureStartDate, measureEndDate);
    }

    private String getStartDate() {
        int nearlyTime = getNearlyTime();

        Date date = ZTimeTool.string2Date("yyyy-MM-dd", mCurrentDate);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Moves back nearlyTime - 1 days so the range is inclusive: with a three-day window and
        // end day D, the start is D minus 2, covering D-2, D-1 and D.
        calendar.add(Calendar.DATE, -(nearlyTime - 1));

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        return sdf.format(calendar.getTime());
    }


}
