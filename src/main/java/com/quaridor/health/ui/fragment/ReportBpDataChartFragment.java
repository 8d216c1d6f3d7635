/*
 * Draws a blood pressure and heart rate line chart for a range of 7, 14, 21 or 30 days that ends
 * on the selected date, and asks the presenter for that range's data. initView first fills the
 * axis values and axisUnit, then builds the two Y axes, the X axis and the grid, then sets the
 * presenter and requests data. Each delivery to getBpDataForChart replaces chartLineData and
 * rebuilds everything inside clBpCoordinate, and chartDataListener supplies the line view with
 * points from that list. The date label, the range dialog and UpdateDate events all lead back to
 * getData, which rereads the date from tvCurrentDate. One axisUnit sets both the spacing between X
 * days and the Y step, so the axes, grid and points share one pixel scale.
 */
package com.quaridor.health.ui.fragment;

import android.graphics.Point;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaridor.health.MainApplication;
import com.quaridor.health.R;
import com.quaridor.health.base.BaseFragment;
import com.quaridor.health.entity.BpChartLineDataEntity;
import com.quaridor.health.event.UpdateDate;
import com.quaridor.health.model.ReportBpDataChartModel;
import com.quaridor.health.presenter.ReportBpDataChartPresenter;
import com.quaridor.health.ui.Interface.IChartDataListener;
import com.quaridor.health.ui.Interface.ITypeListener;
import com.quaridor.health.ui.dialog.BloodTypeDialog;
import com.quaridor.health.ui.view.ReportBpDataChartView;
import com.quaridor.health.ui.widget.BpCoordDataView;
import com.quaridor.health.ui.widget.BpCoordinateView;
import com.quaridor.health.utils.ZDialogTool;
import com.quaridor.health.utils.ZTimeTool;
import com.quaridor.health.utils.ZUiUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportBpDataChartFragment extends
        BaseFragment<ReportBpDataChartPresenter, ReportBpDataChartModel> implements ReportBpDataChartView {
    /**
     * Tag for the log calls below; getSimpleName gives the fragment's class name.
     */
    protected final String TAG = this.getClass().getSimpleName();

    /** 坐标轴数据类型 心率 */
    public static final int DataType_HR = 0;
    /** 坐标轴数据类型 收缩压 */
    public static final int DataType_Systolic = 1;
    /** 坐标轴数据类型 舒张压 */
    public static final int DataType_Diastolic = 2;

    /**
     * Holds the selected end date as yyyy-MM-dd; getData reads this text back as mCurrentDate and
     * as the query end date.
     */
    @BindView(R.id.tv_current_date)
    TextView tvCurrentDate;
    /**
     * Shows the nearlyTimeList entry at nearlyTimeIdx.
     */
    @BindView(R.id.tv_nearly_time)
    TextView tvNearlyTime;
    /**
     * Container for the blood pressure Y axis; its labels are added here, constrained to
     * bp_axis_y.
     */
    @BindView(R.id.cl_bp_axis_y)
    ConstraintLayout clBpAxisY;
    /**
     * drawBpAxisY replaces this line's LayoutParams to size and place it.
     */
    @BindView(R.id.bp_axis_y)
    View viewBpAxisY;
    /**
     * Container for the heart rate Y axis, which mirrors the blood pressure axis on the other
     * side.
     */
    @BindView(R.id.cl_hr_axis_y)
    ConstraintLayout clHrAxisY;
    /**
     * drawHrAxisY replaces this line's LayoutParams to size and place it.
     */
    @BindView(R.id.hr_axis_y)
    View viewHrAxisY;
    /**
     * Scrolls the plot sideways when the range is wider than the screen; pushed to its right end
     * after each data delivery.
     */
    @BindView(R.id.hs_bp_coordinate)
    HorizontalScrollView hsBpCoordinate;
    /**
     * Holds the X axis, its labels, the grid and the line view; emptied with removeAllViews on
     * every delivery.
     */
    @BindView(R.id.cl_bp_coordinate)
    ConstraintLayout clBpCoordinate;

    /** 图表数据 */
    private List<BpChartLineDataEntity> chartLineData;

    /** 选中的日期时间 */
    private String mCurrentDate;
    /** 近期时间表 */
    private ArrayList<String> nearlyTimeList;
    /** 最近时间选中的索引 */
    private int nearlyTimeIdx;

    /** 坐标轴单位长度 */
    private int axisUnit;

    /** X轴数据数量 */
    private int axisXNum;
    /** X轴数据 */
    private int[] axisXData;

    /** Y轴数据数量 */
    private int axisYNum;
    /** Y轴数据 */
    private int[] bpAxisYData;
    /**
     * Heart rate Y labels 0 to 300 in steps of 50, one per axis unit.
     */
    private int[] hrAxisYData;

    /**
     * No arguments bundle is set; all state is built in initView.
     */
    public static ReportBpDataChartFragment newInstance() {
        ReportBpDataChartFragment fragment = new ReportBpDataChartFragment();
        return fragment;
    }

    /**
     * initData runs first because the UI steps read axisUnit, axisXNum and the label arrays. The
     * presenter is set before getData because getData calls mPresenter.
     */
    @Override
    protected void initView(View view) {
        initData();
        initBaseUI();
        initPresenter();

        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reportbpdatachart;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Registration here and removal in onDestroyView tie the subscription to the view's life, so
     * updateData only runs while the views it reads exist.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 注册订阅者
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 解除绑定
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // 初始化数据
    private void initData() {
        // Today in yyyy-MM-dd, the same pattern the other methods use to parse mCurrentDate.
        mCurrentDate = ZTimeTool.getCurrentDateTime("yyyy-MM-dd");

        // List positions must match getNearlyTime's mapping (0→7, 1→14, 2→21, 3→30), because the
        // dialog returns the position and getNearlyTime turns it into a day count.
        nearlyTimeList = new ArrayList<>();
        nearlyTimeList.add(getString(R.string.nearly_a_week));      // 7
        nearlyTimeList.add(getString(R.string.nearly_two_week));    // 14
        nearlyTimeList.add(getString(R.string.nearly_three_week));  // 21
        nearlyTimeList.add(getString(R.string.nearly_a_month));     // 30
        // Defaults to the 7-day range.
        nearlyTimeIdx = 0;

        // Starts empty; chartDataListener indexes into it by point position.
        chartLineData = new ArrayList<BpChartLineDataEntity>();

        // axisUnit must be set before initBaseUI, since every size and margin there is a multiple
        // of it.
        initAxisUnit();
        setUpAxisXData();
        setUpAxisYData();
    }

    // 设置基础UI
    private void initBaseUI() {
        // 选中的日期时间
        tvCurrentDate.setText(mCurrentDate);
        // Shows the default range label.
        tvNearlyTime.setText(nearlyTimeList.get(nearlyTimeIdx));

        // 血压Y轴
        setUpBpAxisY();
        // 心率Y轴
        setUpHrAxisY();

        // 血压坐标
        setUpCoordinateSize();
        // X轴
        setUpAxisX();

        // Added after setUpAxisX because the grid is constrained to bp_axis_x_id, the X axis
        // view's id.
        drawCoordGrid();
    }

    // 设置Presenter
    private void initPresenter() {
        // The presenter gets a new model and this fragment as its view.
        setPresenter(new ReportBpDataChartPresenter(new ReportBpDataChartModel(), this));
    }

    /**
     * 获取血压图表折线数据
     * @param data 血压折线数据
     */
    @Override
    public void getBpDataForChart(List<BpChartLineDataEntity> data) {
        // Both debug lines log at error level.
        Log.e(TAG, ">>>getBpDataForChart");
        Log.e(TAG, "data.size() = " + data.size());

        // Stores entity.clone() results in the fragment's own list, which chartDataListener reads
        // during drawing. An empty list leaves the line view with no points.
        chartLineData.clear();
        for (int i = 0; i < data.size(); ++i) {
            BpChartLineDataEntity entity = data.get(i);
            chartLineData.add(entity.clone());
        }

        // Clears the old X axis, labels, grid and line so repeated deliveries don't stack views;
        // the Y axes live in other containers and stay.
        clBpCoordinate.removeAllViews();
        // axisXNum is recomputed from the current nearlyTimeIdx and from mCurrentDate, which
        // getData set, so the axis matches the range that was requested.
        setUpAxisXData();

        // Width is axisUnit × day count. With 30 days it is about four screens wide, which is why
        // the plot sits in a scroll view.
        setUpCoordinateSize();
        // The X axis must exist before the grid and line, which are constrained to its id.
        setUpAxisX();

        drawCoordGrid();
        // The line view has the grid's size and anchor, so it overlays it exactly.
        drawChartLine();

        // Posted so the scroll happens after layout has applied the new width. Scrolling to the
        // right end shows the latest days.
        hsBpCoordinate.post(new Runnable() {
            @Override
            public void run() {
                hsBpCoordinate.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        });
    }

    // region################################### 接口方法 ###################################

    /**
     * 选中的时间，最近时间Click事件处理
     * @param view
     */
    @OnClick({ R.id.cl_nearly_time, R.id.ll_current_date })
    public void onViewClicked(View view) {
        // Both ids are wired to this method in ReportBpDataChartFragment_ViewBinding.
        switch (view.getId()) {
            case R.id.ll_current_date:   // 选中的日期时间
                currentDateOnClick();
                break;
            case R.id.cl_nearly_time:    // 最近时间
                nearlyTimeOnClick();
                break;
        }

    }

    // endregion

    // region################################### EventBus订阅者事件 ###############################
    // 更新数据Event
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(UpdateDate updateDate) {
        // 刷新数据
        refreshData();
    }
    // endregion

    // region#################################### 自定义功能方法 ###############################

    /**
     * 最近时间对应的天数
     * @return
     */
    private int getNearlyTime() {
        // Any index outside 0–3 gives 0. Then getStartDate lands one day after the end date, and
        // setUpAxisXData fills no X points.
        int retValue = 0;

        if (0 == nearlyTimeIdx) {
            retValue = 7;
        } else if (1 == nearlyTimeIdx) {
            retValue = 14;
        } else if (2 == nearlyTimeIdx) {
            retValue = 21;
        } else if (3 == nearlyTimeIdx) {
            retValue = 30;
        }

        return retValue;
    }

    /**
     * 选中的日期时间Click事件
     */
    private void currentDateOnClick() {
        // Opens a year-month-day picker that starts at the shown date and writes into
        // tvCurrentDate. The new date takes effect at the next getData.
        ZDialogTool.showTimeYMD(mActivity, tvCurrentDate, true, tvCurrentDate.getText().toString());
    }

    /**
     * 最近时间的选择项
     */
    private void nearlyTimeOnClick() {
        showNearlyTimeDialog();
    }

    /**
     * 显示最近时间的选项
     */
    private void showNearlyTimeDialog() {
        // The dialog lists nearlyTimeList, so the index it returns is a position in that list.
        BloodTypeDialog dialog = BloodTypeDialog.newInstance(nearlyTimeList);
        dialog.show(mActivity);
        // On a choice, the index and label are updated before refreshData, because getData reads
        // nearlyTimeIdx through getStartDate.
        dialog.addITypeListener(new ITypeListener() { //定义接口，实现接口接收的返回值,
            @Override
            public void onTypeClick(int index) {
                nearlyTimeIdx = index;
                tvNearlyTime.setText(nearlyTimeList.get(index));

                // 刷新数据
                refreshData();
            }
        });
    }

    /**
     * 刷新图表数据
     */
    private void refreshData() {
        getData();
    }

    /**
     * Requests data for the range ending at the displayed date.
     */
    private void getData() {
        Log.e(TAG, ">>>getData");
        // Must run before getStartDate, which parses mCurrentDate instead of reading the label.
        mCurrentDate = tvCurrentDate.getText().toString();
        String startDate = getStartDate();
        Log.e(TAG, "startDate = " + startDate);
        String endDate = tvCurrentDate.getText().toString();

        // 根据条件获取图表数据
        mPresenter.getBpDataForChart(MainApplication.getInstance().getUserAccount(), startDate, endDate);
    }

    /**
     * 获取起始日期
     * @return
     */
    private String getStartDate() {
        // Steps back nearlyTime − 1 days so both end days are counted. Example: end on day 20 with
        // 7 days gives day 14, and 14..20 is seven days. Calendar carries the step across month
        // and year boundaries.
        String retValue = "";

        int nearlyTime = getNearlyTime();

        // 将date格式化公历时间
        Date date = ZTimeTool.string2Date("yyyy-MM-dd", mCurrentDate);
        Calendar calendar = Calendar.getInstance();
        // 设定基准日期
        calendar.setTime(date);
        // +1是为了算上自身的基准日期
        calendar.add(Calendar.DATE, -(nearlyTime - 1));
        Date endDate = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        retValue = sdf.format(endDate);

        return retValue;
    }

    /**
     * 横向滚动坐标视图的实际值与尺寸之间的差值
     * @return
     */
    private int getHsCoordinateViewGap() {
        // Usable width (screen width minus 72 dp) minus seven units, clamped at 0. Because
        // axisUnit is that width floor-divided by 7, this is the 0–6 px remainder. Example: usable
        // 1003 px gives axisUnit 143 and a gap of 2. Adding it to the X axis, grid and line makes
        // a 7-day chart fill the width exactly.
        int retValue = 0;

        int totalWidth = ZUiUtils.getScreenWidth() - ZUiUtils.dp2px((15 + 15 + 20 + 22));
        int totalUnitX = axisUnit * 7;
        retValue = totalWidth - totalUnitX;

        if (retValue < 0) {
            retValue = 0;
        }

        return retValue;
    }

    /**
     * 初始化坐标系单位长度
     */
    private void initAxisUnit() {
        // The integer division floors; getHsCoordinateViewGap makes up the lost remainder.
        axisUnit = (ZUiUtils.getScreenWidth() - ZUiUtils.dp2px((15 + 15 + 20 + 22))) / 7;
    }

    /**
     * 设置X轴数据
     */
    private void setUpAxisXData() {
        // 坐标轴X的数据点数量
        axisXNum = getNearlyTime();

        // Sized for the longest range (30); only the first axisXNum entries are filled and read.
        axisXData = new int[30];
        Date date = ZTimeTool.string2Date("yyyy-MM-dd", mCurrentDate);
        Calendar calendar = Calendar.getInstance();
        // 设定基准日期
        calendar.setTime(date);
        // Goes back axisXNum days, then the loop steps forward first. Example: end day 20 and 7
        // days gives 14..20. Only the day of the month is kept, so values wrap at month ends (…,
        // 30, 31, 1, 2).
        calendar.add(Calendar.DATE, -axisXNum);

        // 坐标轴X的最大值为当前日期，取每日的日号
        for (int i = 0; i < axisXNum; ++i) {
            calendar.add(Calendar.DATE, 1);
            axisXData[i]  = calendar.get(Calendar.DAY_OF_MONTH);
        }
    }

    /**
     * 设置Y轴数据
     */
    private void setUpAxisYData() {
        // 坐标轴Y的数据点数量
        axisYNum = 7;

        // 血压
        // 0,40,80,120,160,200,240
        // 公差是40
        bpAxisYData = new int[7];

        for (int i = 0; i < axisYNum; ++i) {
            // 40 per axis unit, the same divisor buildBpAxisYValue uses, so labels and points
            // agree.
            bpAxisYData[i] = (i * 40);
        }

        hrAxisYData = new int[7];

        // 心率
        // 0,50,100,150,200,250,300
        // 公差是50
        for (int i = 0; i < axisYNum; ++i) {
            // 50 per axis unit, the same divisor buildHRAxisYValue uses.
            hrAxisYData[i] = (i * 50);
        }
    }

    // 设置血压Y轴
    private void setUpBpAxisY() {
        // Draws the axis line, then its labels.
        drawBpAxisY();
        drawBpAxisYLabel();
    }

    /**
     * 绘制Y轴
     */
    private void drawBpAxisY() {
        // 线的粗细
        int w = ZUiUtils.dp2px(1);
        // 线的长度
        int h = axisUnit * axisYNum;

        // Y轴
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(w, h);
        // Anchored to the container's bottom-right and lifted 40 dp, the same bottom margin
        // drawAxisX gives the X axis. Height is seven units.
        layoutParams.bottomToBottom = R.id.cl_bp_axis_y;
        layoutParams.bottomMargin = ZUiUtils.dp2px(40);
        layoutParams.rightToRight = R.id.cl_bp_axis_y;
        viewBpAxisY.setLayoutParams(layoutParams);
    }

    /**
     * 绘制Y轴刻度
     */
    private void drawBpAxisYRuler() {
        // 刻度尺的长度
        int tickLength = ZUiUtils.dp2px(5);
        // 刻度尺的粗细
        int tickWidth = ZUiUtils.dp2px(1);

        // Ticks sit at 1 to 7 units above the axis bottom.
        for (int i = 0; i < axisYNum; ++i) {
            addBpAxisYRuler(tickLength,tickWidth, axisUnit * (i + 1));
        }
    }

    /**
     * 绘制Y轴标签
     */
    private void drawBpAxisYLabel() {
        // Label i sits i units up, so "0" sits at the axis bottom and the top label at 6 units.
        for (int i = 0; i < axisYNum; ++i) {
            addBpAxisYLabel(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, axisUnit * i, bpAxisYData[i]);
        }
    }

    /**
     * Y轴刻度
     * @param W 宽度
     * @param H 高度
     * @param bottomMargin 底部边距
     */
    private void addBpAxisYRuler(int W, int H, int bottomMargin) {
        // A plain TextView with a red background serves as the tick bar.
        TextView view = new TextView(mActivity);
        view.setBackgroundResource(R.color.colorRed);

        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(W, H);
        layoutParams.bottomToBottom = R.id.bp_axis_y;
        layoutParams.bottomMargin = bottomMargin;
        layoutParams.rightToRight = R.id.bp_axis_y;
        clBpAxisY.addView(view, layoutParams);
    }

    /**
     * Y轴标签
     * @param W 宽度
     * @param H 高度
     * @param bottomMargin 底部边距
     * @param iValue 值
     */
    private void addBpAxisYLabel(int W, int H, int bottomMargin, int iValue) {
        // A 10 sp number label anchored to the axis; its bottom edge marks the value's height.
        TextView view = new TextView(mActivity);
        view.setText(iValue + "");
        view.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
        view.setTextSize(10);

        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(W, H);
        layoutParams.bottomToBottom = R.id.bp_axis_y;
        layoutParams.bottomMargin = bottomMargin;
        layoutParams.rightToRight = R.id.bp_axis_y;
        // Right edges align with the axis, then the label is pushed 10 dp further left of the
        // line.
        layoutParams.rightMargin = ZUiUtils.dp2px(10);

        clBpAxisY.addView(view, layoutParams);
    }

    // 设置心率Y轴
    private void setUpHrAxisY() {
        // Same steps as setUpBpAxisY, for the heart rate axis.
        drawHrAxisY();
        drawHrAxisYLabel();
    }

    /**
     * 绘制心率Y轴
     */
    private void drawHrAxisY() {
        // 线的粗细
        int w = ZUiUtils.dp2px(1);
        // 线的长度
        int h = axisUnit * axisYNum;

        // Y轴
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(w, h);
        // Mirrors drawBpAxisY but anchored to the container's left, for the right-hand axis.
        layoutParams.bottomToBottom = R.id.cl_hr_axis_y;
        layoutParams.bottomMargin = ZUiUtils.dp2px(40);
        layoutParams.leftToLeft = R.id.cl_hr_axis_y;
        viewHrAxisY.setLayoutParams(layoutParams);
    }

    /**
     * 绘制心率Y轴刻度
     */
    private void drawHrAxisYRuler() {
        // 刻度尺的长度
        int tickLength = ZUiUtils.dp2px(5);
        // 刻度尺的粗细
        int tickWidth = ZUiUtils.dp2px(1);

        for (int i = 0; i < axisYNum; ++i) {
            addHrAxisYRuler(tickLength,tickWidth, axisUnit * (i + 1));
        }
    }

    /**
     * 绘制心率Y轴标签
     */
    private void drawHrAxisYLabel() {
        // Label i sits i units up, showing hrAxisYData[i].
        for (int i = 0; i < axisYNum; ++i) {
            addHrAxisYLabel(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, axisUnit * i, hrAxisYData[i]);
        }
    }

    /**
     * Y轴刻度
     * @param W 宽度
     * @param H 高度
     * @param bottomMargin 底部边距
     */
    private void addHrAxisYRuler(int W, int H, int bottomMargin) {
        // Red bar tick, left-aligned to the heart rate axis.
        TextView view = new TextView(mActivity);
        view.setBackgroundResource(R.color.colorRed);

        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(W, H);
        layoutParams.bottomToBottom = R.id.hr_axis_y;
        layoutParams.bottomMargin = bottomMargin;
        layoutParams.leftToLeft = R.id.hr_axis_y;
        clHrAxisY.addView(view, layoutParams);
    }

    /**
     * Y轴标签
     * @param W 宽度
     * @param H 高度
     * @param bottomMargin 底部边距
     * @param iValue 值
     */
    private void addHrAxisYLabel(int W, int H, int bottomMargin, int iValue) {
        // Same label styling as addBpAxisYLabel.
        TextView view = new TextView(mActivity);
        view.setText(iValue + "");
        view.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
        view.setTextSize(10);

        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(W, H);
        layoutParams.bottomToBottom = R.id.hr_axis_y;
        layoutParams.bottomMargin = bottomMargin;
        layoutParams.leftToLeft = R.id.hr_axis_y;
        // Placed 10 dp to the right of the heart rate axis line.
        layoutParams.leftMargin = ZUiUtils.dp2px(10);

        clHrAxisY.addView(view, layoutParams);
    }

    /**
     * 设置X轴
     */
    private void setUpAxisX() {
        // The axis is added before its labels because the labels are constrained to its id.
        drawAxisX();
        drawAxisXLabel();
    }

    /**
     * 设置坐标系尺寸
     */
    private void setUpCoordinateSize() {
        // Height is seven units plus 44 dp, leaving room for the 40 dp space under the X axis that
        // holds the day labels. Example: axisUnit 143 and 30 days gives a width of 4290 px.
        int width = 0;
        int height = 0;

        width = axisUnit * axisXNum;
        height = axisUnit * axisYNum + ZUiUtils.dp2px(44);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        clBpCoordinate.setLayoutParams(layoutParams);
    }

    /**
     * 绘制X轴
     */
    private void drawAxisX() {
        // 线的长度
        int lineLength = axisUnit * axisXNum + getHsCoordinateViewGap();
        // 线的粗细
        int lineWidth = ZUiUtils.dp2px(1);

        TextView view = new TextView(mActivity);
        // X轴
        int axis_x_view_id = R.id.bp_axis_x_id;
        view.setId(axis_x_view_id);
        view.setBackgroundResource(R.color.color_cccccc);

        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(lineLength, lineWidth);
        layoutParams.bottomToBottom = R.id.cl_bp_coordinate;
        // The 40 dp below the axis holds the labels, which sit 14 dp under it.
        layoutParams.bottomMargin = ZUiUtils.dp2px(40);
        layoutParams.leftToLeft = R.id.cl_bp_coordinate;
        clBpCoordinate.addView(view, layoutParams);
    }

    /**
     * 绘制X轴刻度
     */
    private void drawAxisXRuler() {
        // 刻度尺的长度
        int tickLength = ZUiUtils.dp2px(1);
        // 刻度尺的粗细
        int tickWidth = ZUiUtils.dp2px(6);

        // W is 1 dp and H is 6 dp, so each tick is a thin vertical mark at 1..axisXNum units.
        for (int i = 0; i < axisXNum; ++i) {
            addAxisXRuler(tickLength,tickWidth, axisUnit * (i + 1));
        }
    }

    /**
     * 绘制X轴标签
     */
    private void drawAxisXLabel() {
        String strUnit = null;

        // i is incremented inside the call: ++i puts label k at (k+1) units, and axisXData[i − 1]
        // reads the same entry as identifier. With 7 days, the first day sits at 1 unit and the
        // end date at 7 units, the same x that buildAxisXValue gives the end date.
        for (int i = 0; i < axisXNum;) {
            int identifier = axisXData[i];

            // Days 1, 2 and 3 get their own suffix resources; all other days share day_unit.
            if (1 == identifier) {
                strUnit = ZUiUtils.getString(R.string.day01_unit);
            } else if (2 == identifier) {
                strUnit = ZUiUtils.getString(R.string.day02_unit);
            } else if (3 == identifier) {
                strUnit = ZUiUtils.getString(R.string.day03_unit);
            } else {
                strUnit = ZUiUtils.getString(R.string.day_unit);
            }

            addAxisXLabel(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, axisUnit * (++i), axisXData[i - 1] + strUnit);
        }
    }

    /**
     * X轴刻度
     * @param W 宽度
     * @param H 高度
     * @param leftMargin 左边边距
     */
    private void addAxisXRuler(int W, int H, int leftMargin) {
        // Tick bar hung just below the X axis, offset leftMargin px from its left end.
        TextView view = new TextView(mActivity);
        view.setBackgroundResource(R.color.colorRed);

        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(W, H);
        layoutParams.topToBottom = R.id.bp_axis_x_id;
        layoutParams.leftToLeft = R.id.bp_axis_x_id;
        layoutParams.leftMargin = leftMargin;
        clBpCoordinate.addView(view, layoutParams);
    }

    /**
     * X轴刻度标签
     * @param W 宽度
     * @param H 高度
     * @param leftMargin 左边边距
     * @param text 标签文本
     */
    private void addAxisXLabel(int W, int H, int leftMargin, String text) {
        TextView view = new TextView(mActivity);
        view.setText(text);
        view.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
        view.setTextSize(10);

        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(W, H);
        layoutParams.topToBottom = R.id.bp_axis_x_id;
        layoutParams.topMargin = ZUiUtils.dp2px(14);
        layoutParams.leftToLeft = R.id.bp_axis_x_id;
        // 标签居中于刻度位置
        layoutParams.leftMargin = leftMargin - (measureTextW(text) / 2);

        clBpCoordinate.addView(view, layoutParams);
    }

    /**
     * 计算文本的绘制宽度
     * @param text
     * @return
     */
    private int measureTextW(String text) {
        // Uses a throwaway TextView at the same 10 sp as the labels; with UNSPECIFIED specs it
        // measures to its natural text width. If the text sizes differ, the labels stop being
        // centred.
        TextView view = new TextView(mActivity);
        view.setTextSize(10);

        view.setText(text);

        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);

        return view.getMeasuredWidth();
    }

    /**
     * 绘制血压坐标系网格
     */
    private void drawCoordGrid() {
        // The grid counts and unit sizes are set on public fields before the view is added. The
        // view sits directly on top of the X axis and has the same width, gap included.
        BpCoordinateView coordinateView = new BpCoordinateView(mActivity);
        coordinateView.numOfY = axisYNum;
        coordinateView.unitY = axisUnit;
        coordinateView.numOfX = axisXNum;
        coordinateView.unitX = axisUnit;

        int w = axisUnit * axisXNum + getHsCoordinateViewGap();
        int h = axisYNum * axisUnit;

        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(w, h);
        layoutParams.bottomToTop = R.id.bp_axis_x_id;
        layoutParams.leftToLeft = R.id.bp_axis_x_id;

        clBpCoordinate.addView(coordinateView, layoutParams);
    }

    /**
     * 绘制血压图表折线
     */
    private void drawChartLine() {
        // Same size and anchor as the grid, so the points from chartDataListener land in the
        // grid's pixel space.
        BpCoordDataView coordDataView = new BpCoordDataView(mActivity);
        coordDataView.setDataListener(chartDataListener);

        int w = axisUnit * axisXNum + getHsCoordinateViewGap();
        int h = axisYNum * axisUnit;

        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(w, h);
        layoutParams.bottomToTop = R.id.bp_axis_x_id;
        layoutParams.leftToLeft = R.id.bp_axis_x_id;
        clBpCoordinate.addView(coordDataView, layoutParams);
    }

    /**
     * 将"yyyy-mm-dd"转换为“当前项的x轴坐标值”
     * @param date
     * @return
     */
    private int buildAxisXValue(String date) {
        // Puts a measurement date on the X axis: x = (nearlyTime − interval) × axisUnit, clamped
        // to the range 1..nearlyTime units. With 7 days, an interval of 0 gives 7 units (the
        // end-date label) and 6 gives 1 unit. Larger intervals stay on the first column and
        // negative ones on the last.
        int retX = 0;

        Date endDate = ZTimeTool.string2Date("yyyy-MM-dd", mCurrentDate);
        Date curDate = ZTimeTool.string2Date("yyyy-MM-dd", date);
        int daysDiff = ZTimeTool.getIntervalDay(curDate, endDate);

        int nearlyTime = getNearlyTime();
        daysDiff = nearlyTime - daysDiff;
        if (daysDiff > nearlyTime) {
            daysDiff = nearlyTime;
        } else if (daysDiff < 1) {
            daysDiff = 1;
        }

        retX = daysDiff * axisUnit;
        return retX;
    }

    /**
     * 将心率值换算成Y坐标值
     * @param value
     * @return
     */
    private int buildHRAxisYValue(int value) {
        int retY = 0;

        int maxValue = 50;
        // y counts down from the top of the seven-unit view, 50 per unit, with +0.5 rounding.
        // Example: axisUnit 100 and value 75 gives 150, so y = 700 − 150 = 550. Values above 350
        // give a negative y.
        retY = axisYNum * axisUnit - ((int)(value * axisUnit / (double)maxValue + 0.5));

        return retY;
    }

    /**
     * 将血压值换算成Y坐标值
     * @param value
     * @return
     */
    private int buildBpAxisYValue(int value) {
        int retY = 0;

        int maxValue = 40;
        // Same mapping at 40 per unit. Example: axisUnit 100 and value 120 gives 300, so y = 400.
        // Values above 280 go above the view.
        retY = axisYNum * axisUnit - ((int)(value * axisUnit / (double)maxValue + 0.5));

        Log.e(TAG, "retValue = " + retY);
        return retY;
    }

    /**
     * Feeds BpCoordDataView: lines are indexed by the DataType constants and points by position in
     * chartLineData.
     */
    private IChartDataListener chartDataListener = new IChartDataListener() {
        @Override
        public int getNumOfPt(int index) {
            // Every line reports one point per stored entry, whatever the line index.
            return chartLineData.size();
        }

        @Override
        public Point getPoint(int lineIndex, int ptIndex) {
            // The same entry gives the point for each of the three lines; only the value read
            // differs.
            BpChartLineDataEntity item = chartLineData.get(ptIndex);

            Point point = new Point();
            if (DataType_HR == lineIndex) {
                point.x = buildAxisXValue(item.getMeasureDate());
                point.y = buildHRAxisYValue(item.getHeartRate());
            } else if (DataType_Systolic == lineIndex) {
                point.x = buildAxisXValue(item.getMeasureDate());
                point.y = buildBpAxisYValue(item.getSystolicPressure());
            } else if (DataType_Diastolic == lineIndex) {
                point.x = buildAxisXValue(item.getMeasureDate());
                point.y = buildBpAxisYValue(item.getDiastolicPressure());
            } else {
                // Unknown line indices get the origin point.
                point.x = 0;
                point.y = 0;
            }

            return point;
        }

        @Override
        public int getLineColor(int index) {
            // Returns color resource ids, not resolved colors. Heart rate is also the default for
            // any other index.
            int retValue = R.color.color_1ABC9C;
            if (DataType_HR == index) {
                retValue = R.color.color_1ABC9C;
            } else if (DataType_Systolic == index) {
                retValue = R.color.color_ff6600;
            } else if (DataType_Diastolic == index) {
                retValue = R.color.color_fd3b3b;
            }

            return retValue;
        }

        @Override
        public int getPtColor(int lineIndex, int ptIndex) {
            // Points use the same color as their line.
            int retValue = R.color.color_1ABC9C;
            if (DataType_HR == lineIndex) {
                retValue = R.color.color_1ABC9C;
            } else if (DataType_Systolic == lineIndex) {
                retValue = R.color.color_ff6600;
            } else if (DataType_Diastolic == lineIndex) {
                retValue = R.color.color_fd3b3b;
            }

            return retValue;
        }
    };

    // endregion
}
