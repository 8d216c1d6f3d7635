/*
 * Shows BSugarDataEntity records for a span of days ending on a chosen date, with a header row
 * above each day's records. initView fills the defaults, sets up the presenter and the list, then
 * requests data through getData. The presenter receives the account, the start date from
 * getStartDate and the end date text in tvCurrentDate. The view callback getGluDataList turns the
 * returned days into header and record rows for FormDataAdapter. A new span from the dialog, or an
 * UpdateDate event, repeats the request using the stored index and the current date text.
 */
package com.quaridor.health.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaridor.health.MainApplication;
import com.quaridor.health.R;
import com.quaridor.health.base.BaseFragment;
import com.quaridor.health.entity.BSugarDataEntity;
import com.quaridor.health.event.UpdateDate;
import com.quaridor.health.model.ReportFormModel;
import com.quaridor.health.presenter.ReportFormPresenter;
import com.quaridor.health.ui.Interface.ITypeListener;
import com.quaridor.health.ui.adapter.FormDataAdapter;
import com.quaridor.health.ui.dialog.BloodTypeDialog;
import com.quaridor.health.ui.view.ReportFormView;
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

public class ReportFormFragment extends BaseFragment<ReportFormPresenter, ReportFormModel> implements ReportFormView {

    protected final String TAG = this.getClass().getSimpleName();

    @BindView(R.id.tv_current_date)
    TextView tvCurrentDate;
    @BindView(R.id.tv_nearly_time)
    TextView tvNearlyTime;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * End date text in yyyy-MM-dd. getData refreshes it from tvCurrentDate because getStartDate
     * parses this field.
     */
    private String mCurrentDate;
    /**
     * Rows shown by the adapter: each day contributes one type-1 header and then its type-0
     * records.
     */
    private List<BSugarDataEntity.TodayRecordsBean> mList;
    private FormDataAdapter mAdapter;
    /**
     * The four labels map by position to 7, 14, 21 and 30 days in getNearlyTime. nearlyTimeIdx
     * points at the active one.
     */
    private ArrayList<String> nearlyTimeList;
    private int nearlyTimeIdx;

    public static ReportFormFragment newInstance() {
        ReportFormFragment fragment = new ReportFormFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reportform;
    }

    @Override
    protected void initView(View rootView) {
        // initData must precede initBaseUI, which reads its values. initPresenter and initList
        // must precede getData, which uses mPresenter and feeds mAdapter.
        initData();
        initBaseUI();
        initPresenter();
        initList();
        getData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Paired with unregister in onDestroyView, so a recreated view does not register the same
     * subscriber twice, which EventBus refuses with an exception.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 注册事件订阅者，开始监听事件
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 注销事件订阅者，停止监听事件
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initData() {
        // The default end date uses the pattern that getStartDate expects.
        mCurrentDate = ZTimeTool.getCurrentDateTime("yyyy-MM-dd");

        nearlyTimeList = new ArrayList<>();
        nearlyTimeList.add(getString(R.string.nearly_a_week));
        nearlyTimeList.add(getString(R.string.nearly_two_week));
        nearlyTimeList.add(getString(R.string.nearly_three_week));
        nearlyTimeList.add(getString(R.string.nearly_a_month));
        // Starting at index 0 selects the one-week span.
        nearlyTimeIdx = 0;

        mList = new ArrayList<>();
    }

    private void initBaseUI() {
        tvCurrentDate.setText(mCurrentDate);
        tvNearlyTime.setText(nearlyTimeList.get(nearlyTimeIdx));
    }

    private void initPresenter() {
        setPresenter(new ReportFormPresenter(new ReportFormModel(), this));
    }

    /**
     * The adapter is created empty and only gets rows once getGluDataList runs.
     */
    private void initList() {
        // 创建一个线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        // 设置布局管理器
        rvList.setLayoutManager(layoutManager);
        // 添加分割线
        rvList.addItemDecoration(new MyDividerITemDecoration(getActivity(), layoutManager.getOrientation()));
        // 创建Adapter
        mAdapter = new FormDataAdapter(null);
        // 设置Adapter
        rvList.setAdapter(mAdapter);
        // 设置空数据显示视图
        setEmptyView(mAdapter);
    }

    @Override
    public void getGluDataList(List<BSugarDataEntity> data) {
        Log.e(TAG, ">>>getFormDataList");
        Log.e(TAG, "data.size() = " + data.size());

        // Clearing first stops rows from a previous result from accumulating. A single day with 4
        // records yields 5 rows: one header, then the 4 records.
        mList.clear();
        for (int i = 0; i < data.size(); i++){
            BSugarDataEntity dataEntity = data.get(i);

            // 日期分组头（类型 1）
            BSugarDataEntity.TodayRecordsBean headerRecordsBean = new BSugarDataEntity.TodayRecordsBean(1);
            // Only the day's date is copied into the header row; type 1 marks it as a group
            // header.
            headerRecordsBean.setMeasureDate(dataEntity.getMeasureDate());
            mList.add(headerRecordsBean);

            for (int j = 0; j < dataEntity.getTodayRecords().size(); j++){
                BSugarDataEntity.TodayRecordsBean todayRecordsBean = dataEntity.getTodayRecords().get(j);
                // The record object from the result is tagged as type 0 in place before being
                // added.
                todayRecordsBean.setType(0);

                mList.add(todayRecordsBean);
            }
        }
        // Replaces the adapter's rows with the rebuilt list.
        mAdapter.setNewData(mList);
    }

    /*
     *******************
     * 监听
     *******************
     */

    @OnClick({R.id.ll_current_date, R.id.cl_nearly_time})
    public void onViewClicked(View view) {
        // Views other than the two bound IDs are ignored.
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
     * Delivered on the main thread since the refresh reads tvCurrentDate. The event object carries
     * nothing used here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(UpdateDate update){
        // 更新报告数据
        refreshData();
    }

    /*
     *******************
     * 业务
     *******************
     */

    private int getNearlyTime(){
        int day = 0;
        // Each position in nearlyTimeList corresponds to a day count used to compute the start
        // date.
        if (0 == nearlyTimeIdx) {
            day = 7;
        } else if (1 == nearlyTimeIdx) {
            day = 14;
        } else if (2 == nearlyTimeIdx) {
            day = 21;
        } else if (3 == nearlyTimeIdx) {
            day = 30;
        }
        // An index beyond 3 returns 0.
        return day;
    }

    private void currentDateOnClick() {
        // Passes tvCurrentDate and its present text to the date picker. getData takes the end date
        // from that view.
        ZDialogTool.showTimeYMD(mActivity, tvCurrentDate, true, tvCurrentDate.getText().toString());
    }

    private void nearlyTimeOnClick() {
        showNearlyTimeDialog();
    }

    private void showNearlyTimeDialog(){
        BloodTypeDialog dialog = BloodTypeDialog.newInstance(nearlyTimeList);
        dialog.show(mActivity);
        dialog.addITypeListener(new ITypeListener() {
            @Override
            public void onTypeClick(int position) {
                // The index must be set before refreshData, since getStartDate derives the span
                // from it.
                nearlyTimeIdx = position;
                tvNearlyTime.setText(nearlyTimeList.get(position));
                refreshData();
            }
        });
    }

    private void refreshData() {
        // 刷新数据
        getData();
    }

    private void getData() {
        Log.e(TAG, ">>>getData");
        // The end date comes from the view text and is stored first, because getStartDate reads
        // mCurrentDate.
        mCurrentDate = tvCurrentDate.getText().toString();
        String beginDate = getStartDate();
        String endDate = tvCurrentDate.getText().toString();
        mPresenter.getGluDataList(MainApplication.getInstance().getUserAccount(), beginDate, endDate);
    }

    private String getStartDate(){
        // 计算开始日期（当前日期 - 时段）
        int day = getNearlyTime();
        Date currentDate = ZTimeTool.string2Date("yyyy-MM-dd", mCurrentDate);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        // Subtracts day-1 so the end date is included. A 14-day span starts 13 days before the end
        // date, covering fourteen dates.
        calendar.add(Calendar.DATE, -(day-1));
        // Same yyyy-MM-dd pattern as the end date passed with it.
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }
}
