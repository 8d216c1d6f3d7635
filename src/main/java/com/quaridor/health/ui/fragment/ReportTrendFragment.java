/*
 * Draws a scrollable blood-glucose trend chart for the last 7, 14, 21 or 30 days ending on the
 * date shown in tvCurrentDate. initView first computes one square axis unit from the screen width
 * and builds the axis values. It then draws the fixed Y axis in clAxisY and the X axis, day labels
 * and grid in clCoordinate, and asks the presenter for readings. The presenter answers through
 * getGluDataForChart, which copies the readings into chartLineData, rebuilds everything inside
 * clCoordinate and adds a CoordDataView that pulls point positions and colors from
 * chartDataListener. Picking a new range in the dialog, or an UpdateDate event, reruns the fetch
 * using the current date text.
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
import com.quaridor.health.entity.BGChartLineDataEntity;
import com.quaridor.health.event.UpdateDate;
import com.quaridor.health.model.ReportTrendModel;
import com.quaridor.health.presenter.ReportTrendPresenter;
import com.quaridor.health.ui.Interface.IChartDataListener;
import com.quaridor.health.ui.Interface.ITypeListener;
import com.quaridor.health.ui.dialog.BloodTypeDialog;
import com.quaridor.health.ui.view.ReportTrendView;
import com.quaridor.health.ui.widget.CoordDataView;
import com.quaridor.health.ui.widget.CoordinateView;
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

public class ReportTrendFragment extends BaseFragment<ReportTrendPresenter, ReportTrendModel> implements ReportTrendView {
    protected final String TAG = getClass().getSimpleName();
    TextView tvCurrentDate;
    TextView tvNearlyTime;
    ConstraintLayout clAxisY;
    View viewAxisY;
    HorizontalScrollView hsCoordinate;
    ConstraintLayout clCoordinate;

    /**
     * Width reserved for the Y-axis column in dp; initAxisUnit subtracts it, plus 30dp of padding,
     * from the screen width before dividing into units.
     */
    private int axisYViewW = 30;//单位dp

    /**
     * Pixel length of one grid step, shared by both axes so grid cells are square; it is set once
     * in initAxisUnit and not recomputed on refresh.
     */
    private int axisUnit;//坐标轴单位长度
    private String mCurrentDate;
    /**
     * Index into nearlyTimeList and also the key getNearlyTime maps to 7, 14, 21 or 30 days, so
     * the list and that mapping must keep the same order.
     */
    private int nearlyTimeIdx;
    private ArrayList<String> nearlyTimeList;

    /**
     * axisXData holds day-of-month numbers for the X labels, filled only up to axisXNum; axisYData
     * holds the Y labels 0, 5, ..., 30.
     */
    private int axisYNum, axisXNum;
    private int[] axisYData, axisXData;
    /**
     * Private copies of the latest readings; chartDataListener reads them by point index whenever
     * the data view draws.
     */
    private List<BGChartLineDataEntity> chartLineData;

    public static ReportTrendFragment newInstance() {
        ReportTrendFragment fragment = new ReportTrendFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reporttrend;
    }

    /**
     * Order matters: initData must set mCurrentDate and axisUnit before initBaseUI draws,
     * initBaseUI writes the date into tvCurrentDate that getData reads back, and initPresenter
     * must run before getData uses mPresenter.
     */
    @Override
    protected void initView(View view) {
        initData();
        initBaseUI();
        initPresenter();
        //first get data
        getData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so UpdateDate events reach the
        // fragment only while its views exist, since refreshData redraws them.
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
        mCurrentDate = ZTimeTool.getCurrentDateTime("yyyy-MM-dd");
        nearlyTimeList = new ArrayList<>();
        nearlyTimeList.add(getString(R.string.nearly_a_week));
        nearlyTimeList.add(getString(R.string.nearly_two_week));
        nearlyTimeList.add(getString(R.string.nearly_three_week));
        nearlyTimeList.add(getString(R.string.nearly_a_month));
        nearlyTimeIdx = 0;
        chartLineData = new ArrayList<>();
        initAxisUnit();
        // Needs mCurrentDate and nearlyTimeIdx, which are set just above.
        setUpAxisXData();
        setUpAxisYData();
    }

    private void initBaseUI() {
        tvCurrentDate.setText(mCurrentDate);
        tvNearlyTime.setText(nearlyTimeList.get(nearlyTimeIdx));
        // The Y axis lives in clAxisY, outside the scrolling area, so it stays in place while the
        // chart scrolls and is never cleared by a refresh.
        setUpAxisY();
        // The scrolling container is sized to axisXNum units before the X axis, which spans the
        // same width, is drawn.
        setUpCoordinateSize();
        setUpAxisX();
        drawCoordGrid();
    }

    private void initPresenter() {
        setPresenter(new ReportTrendPresenter(new ReportTrendModel(), this));
    }

    @Override
    public void getGluDataForChart(List<BGChartLineDataEntity> data) {
        Log.e(TAG, ">>>getGluDataForChart");
        Log.e(TAG, "data.size() = " + data.size());
        //1alloc data
        chartLineData.clear();
        for (int i = 0; i < data.size(); i++) {
            BGChartLineDataEntity entity = data.get(i);
            chartLineData.add(entity.clone());
        }
        //2refresh ui
        clCoordinate.removeAllViews();
        setUpAxisXData();
        setUpCoordinateSize();
        setUpAxisX();
        drawCoordGrid();
        drawChartLine();
        //3scroll smooth to right
        hsCoordinate.post(new Runnable() {
            @Override
            public void run() {
                hsCoordinate.fullScroll(View.FOCUS_RIGHT);
            }
        });
    }

    /**
     * Click entry point wired by ReportTrendFragment_ViewBinding for the date row and the range
     * row.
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
    public void updateData(UpdateDate updateDate) {
        refreshData();
    }

    /**
     * Maps the dialog index to a day count: 0 to 7, 1 to 14, 2 to 21, 3 to 30; any other index
     * gives 0, which would leave the X axis with no days.
     */
    private int getNearlyTime() {
        int nearlyTime = 0;
        if (0 == nearlyTimeIdx) {
            nearlyTime = 7;
        } else if (1 == nearlyTimeIdx) {
            nearlyTime = 14;
        } else if (2 == nearlyTimeIdx) {
            nearlyTime = 21;
        } else if (3 == nearlyTimeIdx) {
            nearlyTime = 30;
        }
        return nearlyTime;
    }

    private void currentDateOnClick() {
        // Hands the date text view and its current text to the picker; getData always reads the
        // date back from this view rather than from mCurrentDate.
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
            public void onTypeClick(int position) {
                // The chosen position must be a valid nearlyTimeList index (0 to 3), since it
                // drives both the label and getNearlyTime.
                nearlyTimeIdx = position;
                tvNearlyTime.setText(nearlyTimeList.get(position));
                //刷新数据
                refreshData();
            }
        });
    }

    private void refreshData() {
        getData();
    }

    private void getData() {
        Log.e(TAG, ">>>getData");
        // mCurrentDate is refreshed from the view first because getStartDate, setUpAxisXData and
        // buildAxisXValue all compute from it; the end date is the same text.
        mCurrentDate = tvCurrentDate.getText().toString();
        String startDate = getStartDate();
        Log.e(TAG, "startDate = " + startDate);
        String endDate = tvCurrentDate.getText().toString();
        mPresenter.getGluDataForChart(MainApplication.getInstance().getUserAccount(), startDate, endDate, "0");
    }

    /**
     * Goes back nearlyTime - 1 days so the range includes the current date: for the 7-day range
     * with the current day on the 10th of a month, the start is the 4th, seven days inclusive, and
     * Calendar handles month and year rollover.
     */
    private String getStartDate() {
        String startDate = null;
        int nearlyTime = getNearlyTime();
        //(nearlyTime: 7, 14, 21, 30)
        Date date = ZTimeTool.string2Date("yyyy-MM-dd", mCurrentDate);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, -(nearlyTime - 1));
        startDate = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
        return startDate;
    }

    /**
     * Seven units fill the visible width after the reserved 60dp; for example, a 1080px screen
     * where 60dp is 180px gives (1080 - 180) / 7 = 128px per unit, so ranges longer than 7 days
     * overflow and scroll.
     */
    private void initAxisUnit() {
        Log.e(TAG, ">>>initAxisUnit");
        int offsetW = (axisYViewW + 20 + 10);//(坐标轴Y宽度 + 水平padding) + controller
        int screenW = ZUiUtils.getScreenWidth();
        axisUnit = (screenW - ZUiUtils.dp2px(offsetW)) / 7;
    }

    private void setUpAxisXData() {
        Log.e(TAG, ">>>setUpAxisXData");
        axisXNum = getNearlyTime();
        // Sized for the longest range of 30 days so every listed range fits.
        axisXData = new int[30];
        Date date = ZTimeTool.string2Date("yyyy-MM-dd", mCurrentDate);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Starts one day before the first labelled day because the loop adds a day before each
        // read; with 7 days and the 10th as current date the labels are 4 through 10, and a range
        // crossing a month boundary gives numbers like 30, 31, 1.
        calendar.add(Calendar.DAY_OF_MONTH, -axisXNum);
        for (int i=0; i<axisXNum; i++) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            axisXData[i] = calendar.get(Calendar.DAY_OF_MONTH);
        }
    }

    private void setUpAxisYData() {
        // Seven labels, one per unit, so each axis unit stands for 5 value units; buildAxisYValue
        // relies on this ratio.
        axisYNum = 7;
        axisYData = new int[7];
        for (int i=0; i<axisYNum; i++) {
            axisYData[i] = i * 5;
        }
    }

    private void setUpAxisY() {
        drawAxisY();
        drawAxisYLabel();
    }

    /**
     * The axis line is axisYNum units tall and sits 40dp above the bottom of clAxisY, the same
     * 40dp offset drawAxisX uses, so both axes start at the same height.
     */
    private void drawAxisY() {
        Log.e(TAG, ">>>drawAxisY");
        int viewW = ZUiUtils.dp2px(1);
        int viewH = axisYNum * axisUnit;
        ConstraintLayout.LayoutParams lpView = new ConstraintLayout.LayoutParams(viewW, viewH);
        lpView.bottomToBottom = R.id.cl_axis_y;
        int offsetH = ZUiUtils.dp2px(40);
        lpView.bottomMargin = offsetH;
        lpView.rightToRight = R.id.cl_axis_y;
        viewAxisY.setLayoutParams(lpView);
    }

    private void drawAxisYRuler() {
        int viewW = ZUiUtils.dp2px(6);
        int viewH = ZUiUtils.dp2px(1);
        for (int i=0; i<axisYNum; i++) {
            int bottomMargin = axisUnit * (i + 1);
            addAxisYRuler(viewW, viewH, bottomMargin);
        }
    }

    /**
     * Label i sits i units above the axis bottom, so 0 is level with the X axis and 30 sits one
     * unit below the top of the seven-unit axis.
     */
    private void drawAxisYLabel() {
        for (int i=0; i<axisYNum; i++) {
            int bottomMargin = axisUnit * (i);
            int value = axisYData[i];
            addAxisYLabel(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT, bottomMargin, value);
        }
    }

    private void addAxisYRuler(int viewW, int viewH, int bottomMargin) {
        View view = new TextView(mActivity);
        view.setBackgroundResource(R.color.colorRed);
        ConstraintLayout.LayoutParams lpView = new ConstraintLayout.LayoutParams(viewW, viewH);
        lpView.bottomToBottom = R.id.axis_y;
        lpView.bottomMargin = bottomMargin;
        lpView.rightToRight = R.id.axis_y;
        clAxisY.addView(view, lpView);
    }

    /**
     * Labels are anchored to the axis line's bottom and right edges and pushed 14dp left of it;
     * the bottom margin places the label's bottom edge, not its centre.
     */
    private void addAxisYLabel(int viewW, int viewH, int bottomMargin, int value) {
        TextView textView = new TextView(mActivity);
        textView.setText(value + "");
        int colorId = R.color.color_333333;
        textView.setTextColor(ContextCompat.getColor(mActivity, colorId));
        float textSize = 10;
        textView.setTextSize(textSize);
        ConstraintLayout.LayoutParams lpView = new ConstraintLayout.LayoutParams(viewW, viewH);
        lpView.bottomToBottom = R.id.axis_y;
        lpView.bottomMargin = bottomMargin;
        lpView.rightToRight = R.id.axis_y;
        int rightMargin = ZUiUtils.dp2px(14);
        lpView.rightMargin = rightMargin;
        clAxisY.addView(textView,lpView);
    }

    /**
     * Width is axisXNum units, so the month range makes the area 30 units wide against about 7
     * visible, which is what makes it scroll.
     */
    private void setUpCoordinateSize() {
        Log.e(TAG, ">>>setUpCoordinateW");
        int viewW = axisUnit * axisXNum;
        int viewH = ViewGroup.LayoutParams.MATCH_PARENT;
        LinearLayout.LayoutParams lpView = new LinearLayout.LayoutParams(viewW, viewH);
        clCoordinate.setLayoutParams(lpView);
    }

    private void setUpAxisX() {
        drawAxisX();
        drawAxisXLabel();
    }

    /**
     * The id axis_x_id is what the labels, grid and data view constrain to; the line sits 40dp
     * above the bottom of clCoordinate, leaving room for the day labels below it.
     */
    private void drawAxisX() {
        Log.e(TAG, ">>>drawAxisX");
        int viewW = axisUnit * axisXNum;
        int viewH = ZUiUtils.dp2px(1);
        View view = new TextView(mActivity);
        view.setId(R.id.axis_x_id);
        view.setBackgroundResource(R.color.color_cccccc);
        ConstraintLayout.LayoutParams lpView = new ConstraintLayout.LayoutParams(viewW, viewH);
        lpView.bottomToBottom = R.id.cl_coordinate;
        int offsetH = ZUiUtils.dp2px(40);
        lpView.bottomMargin = offsetH;
        lpView.leftToLeft = R.id.cl_coordinate;
        clCoordinate.addView(view, lpView);
    }

    private void drawAxisXRuler() {
        int viewW = ZUiUtils.dp2px(1);
        int viewH = ZUiUtils.dp2px(6);
        for (int i=0; i<axisXNum; i++) {
            int leftMargin = axisUnit * (i + 1);
            addAxisXRuler(viewW, viewH, leftMargin);
        }
    }

    /**
     * Label i is centred at (i + 1) units, the same x that buildAxisXValue gives a reading with
     * index i + 1, so the last day sits at the right end of the axis; days 1, 2 and 3 take their
     * own suffix strings and all others share day_unit.
     */
    private void drawAxisXLabel() {
        for (int i=0; i<axisXNum; i++) {
            String day = "";
            if (1 == axisXData[i]) {
                day = ZUiUtils.getString(R.string.day01_unit);
            } else if (2 == axisXData[i]) {
                day = ZUiUtils.getString(R.string.day02_unit);
            } else if (3 == axisXData[i]) {
                day = ZUiUtils.getString(R.string.day03_unit);
            } else {
                day = ZUiUtils.getString(R.string.day_unit);
            }
            int leftMargin = axisUnit * (i + 1);
            addAxisXLabel(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT, leftMargin, axisXData[i] + day);
        }
    }

    private void addAxisXRuler(int viewW, int viewH, int leftMargin) {
        View view = new TextView(mActivity);
        view.setBackgroundResource(R.color.colorRed);
        ConstraintLayout.LayoutParams lpView = new ConstraintLayout.LayoutParams(viewW, viewH);
        lpView.topToBottom = R.id.axis_x_id;
        lpView.leftToLeft = R.id.axis_x_id;
        lpView.leftMargin = leftMargin;
        clCoordinate.addView(view, lpView);
    }

    private void addAxisXLabel(int viewW, int viewH, int leftMargin, String day) {
        //textView
        TextView textView = new TextView(mActivity);
        textView.setText(day);
        int colorId = R.color.color_333333;
        textView.setTextColor(ContextCompat.getColor(mActivity, colorId));
        float textSize = 10;
        textView.setTextSize(textSize);
        //textViewLp
        ConstraintLayout.LayoutParams lpView = new ConstraintLayout.LayoutParams(viewW, viewH);
        lpView.topToBottom = R.id.axis_x_id;
        lpView.topMargin = ZUiUtils.dp2px(14);
        lpView.leftToLeft = R.id.axis_x_id;
        // Centres the text on leftMargin by subtracting half its measured width: a 40px label
        // centred at 128px starts at 108px.
        int centerX = leftMargin;
        int textW = measureTextW(day);
        int offsetH = textW / 2;
        lpView.leftMargin = centerX - offsetH;
        clCoordinate.addView(textView, lpView);
    }

    /**
     * Measures a throwaway TextView at the same 10sp size as the real label so the widths match;
     * UNSPECIFIED specs return its natural, unconstrained width.
     */
    private int measureTextW(String text) {
        TextView view = new TextView(mActivity);
        float textSize = 10;
        view.setTextSize(textSize);
        view.setText(text);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredWidth();
    }

    /**
     * The grid is axisXNum by axisYNum units, with its bottom on top of the X-axis line and its
     * left edge at the axis start.
     */
    private void drawCoordGrid() {
        //coordinate view
        CoordinateView coordView = new CoordinateView(mActivity);
        coordView.numOfY = axisYNum;
        coordView.unitY = axisUnit;
        coordView.numOfX = axisXNum;
        coordView.unitX = axisUnit;
        int viewW = coordView.numOfX * coordView.unitX;
        int viewH = coordView.numOfY * coordView.unitY;
        ConstraintLayout.LayoutParams lpView = new ConstraintLayout.LayoutParams(viewW, viewH);
        lpView.bottomToTop = R.id.axis_x_id;
        lpView.leftToLeft = R.id.axis_x_id;
        clCoordinate.addView(coordView, lpView);
    }

    /**
     * Feeds CoordDataView a single line: lineIndex is ignored and pointIndex indexes chartLineData
     * directly.
     */
    private IChartDataListener chartDataListener = new IChartDataListener() {
        @Override
        public int getNumOfPt(int lineIndex) {
            return chartLineData.size();
        }

        @Override
        public int getPtColor(int lineIndex, int pointIndex) {
            int color = R.color.colorPrimary;
            // Status 1 and 2 get their own colors, while 0 and any other value stay colorPrimary;
            // colors are returned as resource ids, not resolved color values.
            int warningStatus = chartLineData.get(pointIndex).getWarningStatus();
            if (0 == warningStatus) {
                color = R.color.colorPrimary;
            } else if (1 == warningStatus) {
                color = R.color.color_fd3b3b;
            } else if (2 == warningStatus) {
                color = R.color.color_ff6600;
            }
            return color;
        }

        @Override
        public int getLineColor(int lineIndex) {
            int color = R.color.colorPrimary;
            return color;
        }

        @Override
        public Point getPoint(int lineIndex, int pointIndex) {
            BGChartLineDataEntity data = chartLineData.get(pointIndex);
            Point pt = new Point();
            pt.x = buildAxisXValue(data.getMeasureDate());
            pt.y = buildAxisYValue(data.getValue());
            return pt;
        }
    };

    /**
     * The data view shares the grid's corner but is 10dp wider and taller, and its height is the
     * baseline buildAxisYValue measures from.
     */
    private void drawChartLine() {
        //dataView
        CoordDataView dataView = new CoordDataView(mActivity);
        dataView.setDataListener(chartDataListener);
        int viewW = axisXNum * axisUnit + ZUiUtils.dp2px(10);
        int viewH = axisYNum * axisUnit + ZUiUtils.dp2px(10);
        ConstraintLayout.LayoutParams lpView = new ConstraintLayout.LayoutParams(viewW, viewH);
        lpView.bottomToTop = R.id.axis_x_id;
        lpView.leftToLeft = R.id.axis_x_id;
        clCoordinate.addView(dataView, lpView);
    }

    /**
     * 根据测量日期求X轴的坐标
     * @param measureDate
     * @return
     */
    private int buildAxisXValue(String measureDate) {
        // The day interval becomes a column index nearlyTime - interval, clamped to 1..nearlyTime,
        // so readings outside the range are pinned to the first or last column rather than
        // dropped; in the 7-day range an interval of 0 gives index 7 at x = 7 units, and 6 gives
        // index 1.
        Date date = ZTimeTool.string2Date("yyyy-MM-dd", mCurrentDate);
        Date measuredDay = ZTimeTool.string2Date("yyyy-MM-dd", measureDate);
        int dayLength = ZTimeTool.getIntervalDay(measuredDay, date);
        int nearlyTime = getNearlyTime();
        int index = nearlyTime - dayLength;
        if (index > nearlyTime) {
            index = nearlyTime;
        } else if (index < 1) {
            index = 1;
        }
        return index * axisUnit;
    }

    /**
     * 根据血糖值求Y轴对应的坐标
     * @param measureValue
     * @return
     */
    private int buildAxisYValue(double measureValue) {
        // Y is measured downward from the data view's top, and baseline is the view height, so
        // value 0 sits on the X axis and every 5 value units rise one axis unit, rounded to the
        // nearest pixel; with a 128px unit, 7.5 rises 192px, the int of 192.5; values above 35 are
        // not clamped and climb past the grid top.
        int baseline = axisYNum * axisUnit + ZUiUtils.dp2px(10);
        int valueHeight = (int)(axisUnit * measureValue / 5 +0.5);
        return baseline - valueHeight;
    }
}
