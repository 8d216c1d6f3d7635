/*
 * Draws a scrollable body-temperature chart for one to four days ending on a chosen date. Setup
 * fills the axis arrays, builds the fixed Y axis and the grid, creates the presenter and requests
 * readings. The presenter calls back getTempDataForChart, which copies the readings, empties the
 * coordinate layout and rebuilds the X axis, the grid and the data line. The date picker, the
 * range dialog and EventBus UpdateDate events all lead to getData, which re-reads the date from
 * tvCurrentDate. One hour on X and 1.5 degrees on Y each take one axisUnit of pixels, and every
 * layout and conversion method shares that unit.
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
import com.quaridor.health.entity.TempChartLineDataEntity;
import com.quaridor.health.event.UpdateDate;
import com.quaridor.health.model.ReportTempDataChartModel;
import com.quaridor.health.presenter.ReportTempDataChartPresenter;
import com.quaridor.health.ui.Interface.IChartDataListener;
import com.quaridor.health.ui.Interface.ITypeListener;
import com.quaridor.health.ui.dialog.BloodTypeDialog;
import com.quaridor.health.ui.view.ReportTempDataChartView;
import com.quaridor.health.ui.widget.CoordDataView;
import com.quaridor.health.ui.widget.TempCoordinateView;
import com.quaridor.health.utils.ZDialogTool;
import com.quaridor.health.utils.ZTimeTool;
import com.quaridor.health.utils.ZUiUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportTempDataChartFragment extends
                                           BaseFragment<ReportTempDataChartPresenter, ReportTempDataChartModel>
        implements ReportTempDataChartView {
    /**
     * Log tag taken from the runtime class name.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Package-visible so the binding class can assign these views; they are null before binding
     * and after unbind.
     */
    TextView tvCurrentDate;   //日期
    TextView tvNearlyTime;//时间
    ConstraintLayout clAxisY;
    View viewAxisY;
    HorizontalScrollView hsCoordinate;
    ConstraintLayout clCoordinate;

    private String   mCurrentDate;               //当前选择日期
    /**
     * Index into nearlyTimeList, 0 to 3; getNearlyTime turns it into a day count of index plus
     * one.
     */
    private int      nearlyTimeIdx;             //近期时间指针
    private ArrayList<String> nearlyTimeList; //近期时间列表
    private List<TempChartLineDataEntity> chartLineData;   //图表线数据
    /**
     * Day of month for each shown day, oldest first; only the first getNearlyTime() entries are
     * filled.
     */
    private int[]    axisXDateData; //规定X轴日期数据
    /**
     * Hour of day for each X unit, 0 to 23 repeated per day; sized for four days, the longest
     * range offered.
     */
    private int[]    axisXData; //规定X轴数据
    private double[] axisYData; //规定Y轴数据

    private int      axisXNum;                    //X轴数据的数目
    private int      axisYNum;                   //y轴数据的数目
    /**
     * Pixel length of one hour on X and of 1.5 degrees on Y.
     */
    private int      axisUnit; //坐标图坐标轴单元数值（横轴、纵轴相同）
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_tempdata_chart;
    }

    public static ReportTempDataChartFragment newInstance() {
        return new ReportTempDataChartFragment();
    }


    @Override
    protected void initView(View view) {
        // Order matters: initData sets the date, range and axis arrays that initBaseUI draws with,
        // and the presenter must exist before getData calls it.
        initData();
        initBaseUI();
        initPresenter();
        getData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and removed in onDestroyView, so UpdateDate events only reach the
        // fragment while its views exist.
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

    private void initData() {
        // Starts on today with a one-day range; the four range labels line up with indices 0 to 3
        // in getNearlyTime.
        mCurrentDate = ZTimeTool.getCurrentDateTime("yyyy-MM-dd");
        nearlyTimeList = new ArrayList<>();
        nearlyTimeList.add(getString(R.string.nearly_a_day));
        nearlyTimeList.add(getString(R.string.nearly_two_day));
        nearlyTimeList.add(getString(R.string.nearly_three_day));
        nearlyTimeList.add(getString(R.string.nearly_four_day));
        nearlyTimeIdx = 0;
        chartLineData = new ArrayList<TempChartLineDataEntity>();
        // axisUnit must be set before either axis is filled or anything is sized from it.
        initAxisUnit();
        setUpAxisXData();
        setUpAxisYData();
    }

    private void initBaseUI(){
        tvCurrentDate.setText(mCurrentDate);
        tvNearlyTime.setText(nearlyTimeList.get(nearlyTimeIdx));
        // The Y axis and its labels are drawn once, since their values never change; the
        // coordinate layout's contents are rebuilt on each response.
        setUpAxisY();
        setUpCoordinateSize();
        setUpAxisX();
        drawCoordGrid();
    }

    private void initPresenter() {
        setPresenter(new ReportTempDataChartPresenter(new ReportTempDataChartModel(), this));
    }

    @Override
    public void getTempDataForChart(List<TempChartLineDataEntity> data) {
        Log.e(TAG, ">>>getTempDataForChart");
        Log.e(TAG, "data.size() = " + data.size());
        int size = data.size();
        TempChartLineDataEntity lineData;
        chartLineData.clear();
        for(int i = 0; i < size; i++){
            lineData = data.get(i);
            chartLineData.add(lineData.clone());
        }
        clCoordinate.removeAllViews();
        setUpAxisXData();
        setUpCoordinateSize();
        setUpAxisX();
        drawCoordGrid();
        drawChartLine();

        // Posted so the scroll runs after the new width is laid out, which shows the latest hours
        // at the right edge.
        hsCoordinate.post(new Runnable() {
            @Override
            public void run() {
                hsCoordinate.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        });
    }

    /**
     * Shared click target for both containers, wired in the binding class.
     */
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(UpdateDate update) {
        refreshData();
    }

    /**
     * Maps index 0–3 to 1–4 days; any other index gives 0, which leaves every day loop and the X
     * axis empty.
     */
    private int getNearlyTime(){
        int time = 0;
        if(nearlyTimeIdx == 0){
            time = 1;
        }else if(1 == nearlyTimeIdx){
            time = 2;
        }else if(2 == nearlyTimeIdx){
            time = 3;
        }else if(3 == nearlyTimeIdx){
            time = 4;
        }
        return time;
    }

    private void currentDateOnClick() {
        // The picker receives tvCurrentDate itself, with its current text as the starting value.
        ZDialogTool.showTimeYMD(mActivity, tvCurrentDate, true,
                tvCurrentDate.getText().toString());
    }

    private void nearlyTimeOnClick() {
        showNearlyTimeDialog();
    }

    private void showNearlyTimeDialog() {
        BloodTypeDialog dialog = BloodTypeDialog.newInstance(nearlyTimeList);
        dialog.show(mActivity);
        // The listener is attached after show; a pick updates the index and the label, then
        // fetches again.
        dialog.addITypeListener(new ITypeListener() {
            @Override
            public void onTypeClick(int idx) {
                nearlyTimeIdx = idx;
                tvNearlyTime.setText(nearlyTimeList.get(idx));
                refreshData();
            }
        });
    }

    private void refreshData() {
        getData();
    }

    private void getData(){
        Log.e(TAG, ">>>getData");
        // mCurrentDate is refreshed from the label before getStartDate uses it. It keeps that
        // value for setUpAxisXData when the response arrives. The request covers the start date
        // through the shown date, both as yyyy-MM-dd, for the current account.
        mCurrentDate = tvCurrentDate.getText().toString();
        String startDate = getStartDate();
        Log.e(TAG, "startDate = " + startDate);
        String endDate = tvCurrentDate.getText().toString();
        mPresenter.getTempDataForChart(MainApplication.getInstance().getUserAccount(), startDate, endDate);
    }

    private String getStartDate(){
        int nearlyTime = getNearlyTime();
        Date date = ZTimeTool.string2Date("yyyy-MM-dd", mCurrentDate );
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Goes back one day less than the range so the current day is included. A three-day range
        // ending on day 10 starts on day 8, and a one-day range starts on the same day. Calendar
        // carries the arithmetic across month ends.
        calendar.add(Calendar.DAY_OF_MONTH, -(nearlyTime-1));
        Date startDate = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(startDate);
    }

    private void initAxisUnit(){
        // Screen width minus 66dp, split into seven units, so seven hours fit in view. For
        // example, a 1080px screen with 66dp at 3x (198px) gives 882/7 = 126px per unit.
        axisUnit = (ZUiUtils.getScreenWidth() - ZUiUtils.dp2px(66))/7;
    }

    private void setUpAxisXData(){
        int nearlyTime = getNearlyTime();
        // Hours on the X axis, 24 per day.
        axisXNum = nearlyTime*24;
        axisXDateData = new int[4];
        axisXData = new int[4*24];
        Date date = ZTimeTool.string2Date("yyyy-MM-dd", mCurrentDate );
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int dayIdx = 0;
        // Steps back the full range, then forward one day per loop, so entries run oldest to
        // newest and end on the current day. Two days ending on day 1 of a month give the previous
        // month's last day, then 1.
        calendar.add(Calendar.DAY_OF_MONTH, -nearlyTime);
        for(int i = 0; i < nearlyTime; i++){
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            axisXDateData[i] = calendar.get(Calendar.DAY_OF_MONTH);
            dayIdx = i*24;
            for(int j = 0; j < 24; j++){
                axisXData[dayIdx + j] = j;
            }
        }
    }

    private void setUpAxisYData(){
        axisYNum = 7;
        axisYData = new double[axisYNum];
        for(int i = 0; i < axisYNum; i++){
            // Gives 33.0, 34.5 … 42.0: seven values 1.5 degrees apart, matching the scale in
            // buildAxisYValue.
            axisYData[i] = 33.0 + i*(1.5);
        }
    }

    private void setUpAxisY(){
        drawAxisY();
        drawAxisYLabel();
    }

    private void drawAxisY(){
        int viewW = ZUiUtils.dp2px(1.0F);
        int viewH = axisUnit * axisYNum; //占7个单元长度
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(viewW, viewH);
        lp.bottomToBottom = R.id.cl_axis_y;
        // Sits 40dp above the bottom, the same margin the X axis has in the coordinate layout, so
        // both axes share a baseline.
        lp.bottomMargin = ZUiUtils.dp2px(40.0F);
        lp.rightToRight = R.id.cl_axis_y;
        viewAxisY.setLayoutParams(lp);
    }


    private void drawAxisYRuler(){
        int viewW = ZUiUtils.dp2px(5.0F);
        int viewH = ZUiUtils.dp2px(1.0F);
        for(int i = 0; i < axisYNum; i++ ){
            addAxisYRuler(viewW, viewH, axisUnit *(i+1));
        }
    }
    private void drawAxisYLabel(){
        // Label i sits i units above the axis bottom, so 33.0 is on the baseline and each line up
        // adds 1.5 degrees.
        for(int i = 0; i < axisYNum; i++ ){
            addAxisYLabel(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    axisUnit*i,
                    "" + axisYData[i]);
        }
    }

    private void addAxisYRuler(int width, int height, int bottomMargin){
        TextView textView = new TextView(mActivity);
        textView.setBackgroundResource(R.color.colorRed);
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(width, height);
        lp.bottomToBottom = R.id.view_axis_y;
        lp.bottomMargin = bottomMargin;
        lp.rightToRight = R.id.view_axis_y;
        clAxisY.addView(textView, lp);
    }

    private void addAxisYLabel(int width, int height, int bottomMargin, String text){
        Log.e(TAG, ">>>addAxisYLabel");
        TextView textView = new TextView(mActivity);
        textView.setText(text);
        textView.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
        textView.setTextSize(10);
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(width, height);
        lp.bottomToBottom = R.id.view_axis_y;
        lp.bottomMargin = bottomMargin;
        lp.rightToRight = R.id.view_axis_y;
        lp.rightMargin = ZUiUtils.dp2px(10.0F);
        clAxisY.addView(textView, lp);
    }

    private void setUpCoordinateSize(){
        // Width adds 10dp after the last hour. Height adds 44dp: the 40dp under the X axis plus
        // 4dp more.
        int w = axisUnit*axisXNum + ZUiUtils.dp2px(10.0F);
        int h = axisUnit*axisYNum + ZUiUtils.dp2px(44.0F);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, h);
        clCoordinate.setLayoutParams(lp);
    }

    private void setUpAxisX(){
        drawAxisX();
        drawAxisXLabel();
    }

    private void drawAxisX(){
        int width = axisUnit*axisXNum;
        int height = ZUiUtils.dp2px(1.0F);
        TextView view = new TextView(mActivity);
        // The grid, the data line and the X labels anchor to this id, so after every
        // removeAllViews this view must be added before them.
        view.setId(R.id.axis_x_id);
        view.setBackgroundResource(R.color.color_cccccc);
        ConstraintLayout.LayoutParams layoutParams =
                new ConstraintLayout.LayoutParams(width, height);
        layoutParams.bottomToBottom = R.id.cl_coordinate;
        layoutParams.bottomMargin = ZUiUtils.dp2px(40.0F);
        layoutParams.leftToLeft = R.id.cl_coordinate;
        clCoordinate.addView(view, layoutParams);
    }

    private void drawAxisXRuler(){
        int viewW = ZUiUtils.dp2px(1.0F);
        int viewH = ZUiUtils.dp2px(6.0F);
        for(int i = 0; i < axisXNum; i++){
            addAxisXRuler(viewW, viewH, axisUnit *i);
        }
    }
    private void drawAxisXLabel(){
        String text = "";
        String unit = getString(R.string.hour_unit);
        // One hour label per unit, centered on its position by subtracting half its measured
        // width.
        for(int i = 0; i < axisXNum; i++){
            text = axisXData[i] + unit;
            addAxisXLabel(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    axisUnit *i,
                    text);
        }
        int dayIdx = getNearlyTime();
        for(int i = 0; i < dayIdx; i++){
            int day = axisXDateData[i];
            String dayUnit;
            // Days 1, 2 and 3 each take their own suffix string; every other day uses the general
            // one.
            if(1 == day){
                dayUnit = ZUiUtils.getString(R.string.day01_unit);
            }else if(2 == day){
                dayUnit = ZUiUtils.getString(R.string.day02_unit);
            }else if(3 == day){
                dayUnit = ZUiUtils.getString(R.string.day03_unit);
            }else{
                dayUnit = ZUiUtils.getString(R.string.day_unit);
            }
            text = axisXDateData[i] + dayUnit;
            // Centered on hour 12 of day i. With a unit of 126, the second day (i=1) centers at
            // 126*24 + 126*12 = 4536px.
            addAxisXDateLabel(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    axisUnit*i*24 + axisUnit*(12),
                    text);
        }
    }

    private void addAxisXRuler(int width, int height, int leftMargin){
        TextView textView = new TextView(mActivity);
        textView.setBackgroundResource(R.color.colorRed);
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(width, height);
        lp.topToBottom = R.id.bp_axis_x_id;
        lp.leftToLeft = R.id.bp_axis_x_id;
        lp.leftMargin = leftMargin;
        clCoordinate.addView(textView, lp);
    }

    private void addAxisXLabel(int width, int height, int leftMargin, String text){
        TextView textView = new TextView(mActivity);
        textView.setText(text);
        textView.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
        textView.setTextSize(10);
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(width, height);
        lp.topToBottom = R.id.axis_x_id;
        lp.topMargin = ZUiUtils.dp2px(6.0F);
        lp.leftToLeft = R.id.axis_x_id;
        lp.leftMargin = leftMargin - measureTextW(text)/2;
        clCoordinate.addView(textView, lp);
    }

    private void addAxisXDateLabel(int width, int height, int leftMargin, String text){
        TextView textView = new TextView(mActivity);
        textView.setText(text);
        textView.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
        textView.setTextSize(10);
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(width, height);
        lp.topToBottom = R.id.axis_x_id;
        lp.topMargin = ZUiUtils.dp2px(18.0F);
        lp.leftToLeft = R.id.axis_x_id;
        lp.leftMargin = leftMargin - measureTextW(text)/2;
        clCoordinate.addView(textView, lp);
    }

    private int measureTextW(String text){
        // Measures a detached TextView at the same size 10 with an unspecified spec, giving the
        // text's natural width for centering labels.
        TextView textView = new TextView(mActivity);
        textView.setTextSize(10);
        textView.setText(text);
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = w;
        textView.measure(w,h);
        int textWidth = textView.getMeasuredWidth();
        return textWidth;
    }

    private void drawCoordGrid(){
        // The grid is axisXNum units wide and seven units tall, resting on top of the X axis view.
        TempCoordinateView view = new TempCoordinateView(mActivity);
        view.numOfY = axisYNum;
        view.unitY = axisUnit;
        view.numOfX = axisXNum;
        view.unitX = axisUnit;
        int width = axisUnit*axisXNum;
        int height = axisUnit*axisYNum;
        ConstraintLayout.LayoutParams layoutParams =
                new ConstraintLayout.LayoutParams(width, height);
        layoutParams.bottomToTop = R.id.axis_x_id;
        layoutParams.leftToLeft = R.id.axis_x_id;
        clCoordinate.addView(view, layoutParams);
    }

    private void drawChartLine(){
        // Same size and anchor as the grid, so data points share its origin; the view pulls its
        // points from chartDataListener.
        CoordDataView view = new CoordDataView(mActivity);
        view.setDataListener(chartDataListener);
        int width = axisUnit*axisXNum;
        int height = axisUnit*axisYNum;
        ConstraintLayout.LayoutParams layoutParams =
                new ConstraintLayout.LayoutParams(width, height);
        layoutParams.bottomToTop = R.id.axis_x_id;
        layoutParams.leftToLeft = R.id.axis_x_id;
        clCoordinate.addView(view, layoutParams);
    }

    /**
     * Exposes chartLineData as a single line: lineIdx is ignored and ptIdx indexes the list. The
     * colours it returns are resource ids, not resolved colour values.
     */
    private IChartDataListener chartDataListener = new IChartDataListener() {
        @Override
        public int getNumOfPt(int lineIdx) {
            return (chartLineData.size());
        }

        @Override
        public int getPtColor(int lineIdx, int ptIdx) {
            TempChartLineDataEntity entity = chartLineData.get(ptIdx);
            return buildPtColor(entity.getWarningStatus());
        }

        @Override
        public Point getPoint(int lineIdx, int ptIdx) {
            TempChartLineDataEntity entity = chartLineData.get(ptIdx);
            Point point = new Point();
            point.x = buildAxisXValue(entity.getMeasureDate(), entity.getMeasureTime());
            point.y = buildAxisYValue(entity.getValue());
            return point;
        }

        @Override
        public int getLineColor(int lineIdx) {
            return R.color.color_1ABC9C;
        }
    };

    /**
     * Pixels from midnight of the range start, one axisUnit per hour. The millisecond difference
     * is multiplied as a long before dividing, then truncated. With a unit of 126, a reading at
     * 06:30 on the second day is 30.5 hours in, giving 3843. The start is recomputed from
     * mCurrentDate on each call.
     */
    private int buildAxisXValue(String date, String time){
        Date startDate = ZTimeTool.string2Date("yyyy-MM-dd HH:mm:ss",
                getStartDate() + " 00:00:00");
        Date curDate = ZTimeTool.string2Date("yyyy-MM-dd HH:mm:ss",
                date + " " + time);

        return (int)((curDate.getTime() - startDate.getTime())*axisUnit/(60*60*1000));
    }

    private int buildAxisYValue(double targetDegree){
        // Flips to view coordinates, where y grows downward: 42.0 maps to 0 and 33.0 to seven
        // units down. With a unit of 126, 37.5 is three units up, so y = 882 - 378 = 504. The +0.5
        // rounds the scaled offset before truncation.
        int y = axisYNum*axisUnit - (int)(axisUnit*(targetDegree - 33.0)/(1.5) + 0.5);
        return y;
    }

    /**
     * @param status
     * 0：正常
     * 1：偏低
     * 2：偏高
     * 3：测量过低
     * 4：测量过高
     */
    private int buildPtColor(int status){
        // Starts at the normal colour, so unknown statuses draw like status 0; statuses 3 and 4
        // share one colour.
        int color = R.color.color_1ABC9C;
        if(0 == status){
            color = R.color.color_1ABC9C;
        }else if(1 == status){      //偏低蓝色
            color = R.color.colorBlue;
        }else if(2 == status){      //偏高橙色
            color = R.color.color_ff6600;
        }else if(3 == status){      //测量过低红色
            color = R.color.color_fd3b3b;
        }else if(4 == status){      //测量过高红色
            color = R.color.color_fd3b3b;
        }
        return color;
    }
}
