/*
 * Posts readings through ApiService a set number of days back, then opens the report fragment in a
 * small host activity and checks its charts and lists for glucose, blood pressure and temperature.
 * open selects a tab (0 glucose, 1 blood pressure, 2 temperature) and a button (radio1 chart,
 * radio2 list) and returns the report shown in the container. periodEndsOn moves the period's last
 * day and waits for the reload. views finds chart views and labels anywhere in the report, and
 * readAgainst turns a point's pixel height into a value on a y axis. close tears the host down
 * after each test, and the loop tests also call it between screens.
 */
package com.quaridor.health.ui.fragment;

import static com.quaridor.health.TestSupport.click;
import static com.quaridor.health.TestSupport.logIn;
import static com.quaridor.health.TestSupport.pickDate;
import static com.quaridor.health.TestSupport.tapRow;
import static com.quaridor.health.TestSupport.waitForLoading;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaridor.health.ApiService;
import com.quaridor.health.R;
import com.quaridor.health.base.BaseActivity;
import com.quaridor.health.http.ApiClient;
import com.quaridor.health.ui.Interface.IChartDataListener;
import com.quaridor.health.ui.dialog.BloodTypeDialog;
import com.quaridor.health.ui.widget.BpCoordDataView;
import com.quaridor.health.ui.widget.CoordDataView;
import com.quaridor.health.ui.widget.TempCoordinateView;
import com.quaridor.health.utils.ZFragmentTool;
import com.quaridor.health.utils.ZUiUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    /** Shows the Report tab, as the main screen does. */
    public static class Host extends BaseActivity {
        @Override
        protected int getLayoutId() {
            return R.layout.empty_no_data;
        }

        @Override
        protected void initView() {
            // Puts the reporter fragment in the content view, which report() looks up by the same
            // id.
            ZFragmentTool.showFragment(this, BloodReporterFragment.newInstance(), android.R.id.content);
        }
    }

    /**
     * Used only to post readings before a screen is opened.
     */
    private final ApiService api = ApiClient.getInstance().getApiService();
    /**
     * Set by open and cleared by close; while it is non-null there is a host still to tear down.
     */
    private ActivityController<Host> controller;
    private Host host;

    @Before
    public void loggedIn() {
        logIn("anna");
    }

    /** Closes the screen, so that its reports stop hearing the date pickers of later tests. */
    @After
    public void close() {
        // The loop tests close each screen themselves, so the null check keeps this from
        // destroying a controller twice.
        if (controller != null) {
            controller.pause().stop().destroy();
            controller = null;
        }
    }

    private static String daysAgo(int days) {
        Calendar calendar = Calendar.getInstance();
        // Counts back from the current day and formats the result year-month-day, the form the
        // report shows.
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * A reading for the logged-in account at nine in the morning that many days back; the
     * key-value pairs are put afterwards, so they add fields or replace one, such as a later
     * measureTime.
     */
    private static HashMap<String, String> reading(int daysAgo, String... keysAndValues) {
        HashMap<String, String> map = new HashMap<>();
        map.put("account", "anna");
        map.put("measureTime", daysAgo(daysAgo) + " 09:00:00");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** Opens the Report tab on the tab and button given and waits for its report. */
    private Fragment open(int tab, int button) {
        controller = Robolectric.buildActivity(Host.class).setup();
        host = controller.get();
        // The first wait covers the reporter's own load, and the second the report that the button
        // switches to.
        waitForLoading();
        ((TabLayout) host.findViewById(R.id.tablayout)).getTabAt(tab).select();
        click(host.findViewById(button));
        waitForLoading();
        return report();
    }

    private Fragment report() {
        // The shown report is a child fragment of the reporter, held in its fl_container.
        Fragment reporter = host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        return reporter.getChildFragmentManager().findFragmentById(R.id.fl_container);
    }

    /** Picks the day the period ends on and waits for the report to reload. */
    private void periodEndsOn(String date) {
        click(report().getView().findViewById(R.id.ll_current_date));
        pickDate(date);
        waitForLoading();
        assertEquals(date, ((TextView) report().getView().findViewById(R.id.tv_current_date)).getText().toString());
    }

    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Depth first with the root before its children, so matches come back in layout order and
        // get(0) is the first in that order.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    private IChartDataListener chart() {
        // Data of the first CoordDataView in the report; the tests read its series 0.
        return views(report().getView(), CoordDataView.class).get(0).getDataListener();
    }

    /** The date headings and the readings' rating texts of the list, in order. */
    private List<String> listRows(int headId, int statusId) {
        RecyclerView list = report().getView().findViewById(R.id.rv_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            TextView head = row.findViewById(headId);
            // A row with a heading gives its date, and any other row its rating text, so a day
            // with one reading yields its date and then its rating.
            rows.add(head != null ? head.getText().toString() : ((TextView) row.findViewById(statusId)).getText().toString());
        }
        return rows;
    }

    @Test
    public void glucoseTrendHasAPointADayColouredByItsRating() {
        // Today's normal reading falls in the default seven days; the high one from eight days
        // back does not until the period is moved.
        api.addGluData(reading(0, "value", "5.0", "checkTime", "1")).blockingFirst();
        api.addGluData(reading(8, "value", "9.9", "checkTime", "1")).blockingFirst();
        open(0, R.id.radio1);
        assertEquals(1, chart().getNumOfPt(0));
        assertEquals(R.color.colorPrimary, chart().getPtColor(0, 0));

        periodEndsOn(daysAgo(2));
        assertEquals(1, chart().getNumOfPt(0));
        // Eight days back's 9.9 is now the only point and takes the high colour.
        assertEquals(R.color.color_ff6600, chart().getPtColor(0, 0));
        // eight days ago is the first day of the seven that end two days ago
        CoordDataView line = views(report().getView(), CoordDataView.class).get(0);
        // The plot width less 10 dp is split into seven day columns; for example 1410 px less 30
        // px gives 1380 / 7 = 197 px, and the first day's point has an x of one column width.
        int dayWidth = (line.getLayoutParams().width - ZUiUtils.dp2px(10)) / 7;
        assertEquals(dayWidth, chart().getPoint(0, 0).x);
    }

    @Test
    public void glucoseListGroupsReadingsUnderTheirDatesAndFollowsThePeriod() {
        api.addGluData(reading(0, "value", "5.0", "checkTime", "1")).blockingFirst();
        api.addGluData(reading(8, "value", "2.0", "checkTime", "1")).blockingFirst();
        api.addGluData(reading(14, "value", "5.0", "checkTime", "1")).blockingFirst();
        open(0, R.id.radio2);
        String normal = host.getString(R.string.normal);
        String low = host.getString(R.string.form_data_low);
        // The default period lists only today, whose 5.0 is rated normal.
        assertEquals(Arrays.asList(daysAgo(0), normal), listRows(R.id.tv_form_data_head, R.id.tv_form_data_status));

        click(report().getView().findViewById(R.id.cl_nearly_time));
        RecyclerView periods = host.getSupportFragmentManager().findFragmentByTag("BloodTypeDialog").getView()
                .findViewById(R.id.rv_list);
        // Row 1 of the period dialog widens the period enough to take in eight days back, but not
        // fourteen.
        tapRow(periods, 1);
        waitForLoading();
        assertEquals(Arrays.asList(daysAgo(0), normal, daysAgo(8), low),
                listRows(R.id.tv_form_data_head, R.id.tv_form_data_status));

        // the two weeks that end two days ago
        periodEndsOn(daysAgo(2));
        // Ending two days back drops today and takes in fourteen days back, listed newest first.
        assertEquals(Arrays.asList(daysAgo(8), low, daysAgo(14), normal),
                listRows(R.id.tv_form_data_head, R.id.tv_form_data_status));
    }

    @Test
    public void aPeriodDialogShownAgainAfterClosingStillChoosesThePeriod() {
        open(0, R.id.radio2);
        click(report().getView().findViewById(R.id.cl_nearly_time));
        BloodTypeDialog periods = (BloodTypeDialog) host.getSupportFragmentManager().findFragmentByTag("BloodTypeDialog");
        tapRow(periods.getView().findViewById(R.id.rv_list), 1);
        waitForLoading();

        // The same dialog object is shown again; idling the looper lets it attach its view before
        // row 0 is tapped.
        periods.show(host);
        ShadowLooper.idleMainLooper();
        tapRow(periods.getView().findViewById(R.id.rv_list), 0);
        waitForLoading();
        // Row 0 brings back the one-week period.
        assertEquals(host.getString(R.string.nearly_a_week),
                ((TextView) report().getView().findViewById(R.id.tv_nearly_time)).getText().toString());
    }

    @Test
    public void bpChartHasItsLinesAndFollowsThePeriod() {
        api.addBpData(reading(0, "systolicPressure", "120", "diastolicPressure", "80", "heartRate", "60")).blockingFirst();
        api.addBpData(reading(8, "systolicPressure", "170", "diastolicPressure", "100", "heartRate", "90")).blockingFirst();
        open(1, R.id.radio1);
        IChartDataListener lines = views(report().getView(), BpCoordDataView.class).get(0).getDataListener();
        assertEquals(1, lines.getNumOfPt(BpCoordDataView.DataType_Systolic));
        // Pixel height of today's systolic point, which the later reading is compared against.
        int before = lines.getPoint(BpCoordDataView.DataType_Systolic, 0).y;

        periodEndsOn(daysAgo(2));
        lines = views(report().getView(), BpCoordDataView.class).get(0).getDataListener();
        // Heart rate has a line of its own, and the reading from eight days back is on it.
        assertEquals(1, lines.getNumOfPt(BpCoordDataView.DataType_HR));
        // The higher systolic reading, 170 against 120, is drawn higher, at a smaller y.
        assertTrue(lines.getPoint(BpCoordDataView.DataType_Systolic, 0).y < before);
    }

    @Test
    public void bpListShowsTheRatings() {
        api.addBpData(reading(0, "systolicPressure", "120", "diastolicPressure", "80", "heartRate", "60")).blockingFirst();
        api.addBpData(reading(8, "systolicPressure", "170", "diastolicPressure", "100", "heartRate", "90")).blockingFirst();
        open(1, R.id.radio2);
        assertEquals(Arrays.asList(daysAgo(0), host.getString(R.string.normal)),
                listRows(R.id.tv_bp_data_head, R.id.tv_bp_data_status));

        periodEndsOn(daysAgo(2));
        assertEquals(Arrays.asList(daysAgo(8), host.getString(R.string.medium_high)),
                listRows(R.id.tv_bp_data_head, R.id.tv_bp_data_status));
    }

    @Test
    public void temperatureChartColoursPointsByFever() {
        api.addTempData(reading(0, "value", "36.5")).blockingFirst();
        api.addTempData(reading(2, "value", "38.5")).blockingFirst();
        open(2, R.id.radio1);
        assertEquals(1, views(report().getView(), TempCoordinateView.class).size());
        assertEquals(1, chart().getNumOfPt(0));
        // Today's 36.5 takes the normal colour; once the period ends two days back, the 38.5 is
        // the only point and takes the fever colour.
        assertEquals(R.color.color_1ABC9C, chart().getPtColor(0, 0));

        periodEndsOn(daysAgo(2));
        assertEquals(1, chart().getNumOfPt(0));
        assertEquals(R.color.color_fd3b3b, chart().getPtColor(0, 0));
    }

    @Test
    public void temperatureListShowsTheRatings() {
        api.addTempData(reading(0, "value", "36.5")).blockingFirst();
        api.addTempData(reading(2, "value", "39.5")).blockingFirst();
        open(2, R.id.radio2);
        assertEquals(Arrays.asList(daysAgo(0), host.getString(R.string.temp_normal)),
                listRows(R.id.tv_temp_data_head, R.id.tv_temp_data_status));

        periodEndsOn(daysAgo(2));
        // 39.5 rates as high fever.
        assertEquals(Arrays.asList(daysAgo(2), host.getString(R.string.temp_high_fever)),
                listRows(R.id.tv_temp_data_head, R.id.tv_temp_data_status));
    }

    @Test
    public void dayLabelsAreDatesOfTheMonth() {
        // The seven days that end on the chosen day cross back into a 28-day month, so the labels
        // run from 25th to 28th and then 1st to 3rd.
        List<String> week = Arrays.asList("25th", "26th", "27th", "28th", "1st", "2nd", "3rd");
        for (int tab = 0; tab < 3; tab++) {
            open(tab, R.id.radio1);
            periodEndsOn("2026-03-03");
            List<String> texts = new ArrayList<>();
            for (TextView label : views(report().getView(), TextView.class)) {
                texts.add(label.getText().toString());
            }
            // the temperature chart shows one day
            assertTrue(texts.containsAll(tab == 2 ? week.subList(6, 7) : week));
            // Each tab's host is closed before the next opens, so the last one leaves close() in
            // @After nothing to do.
            close();
        }
    }

    /** The value that a point of the plot, y pixels below its top, reads against the y axis. */
    private double readAgainst(int axisId, View plot, int y, double zero, double step) {
        View axis = report().getView().findViewById(axisId);
        int[] axisAt = new int[2];
        axis.getLocationInWindow(axisAt);
        int[] plotAt = new int[2];
        plot.getLocationInWindow(plotAt);
        // axisAt[1] plus the axis height is the axis bottom in the window and plotAt[1] plus y is
        // the point's height there; their difference is pixels above the bottom, and the axis
        // spans seven steps. A 700 px axis has 100 px per step, so a point 430 px up reads 430 ×
        // 40 / 100 = 172 on an axis of 40 per step.
        return zero + (axisAt[1] + axis.getHeight() - plotAt[1] - y) * step / (axis.getHeight() / 7.0);
    }

    @Test
    public void bpAndTemperatureChartsReadTheirValuesOnTheYAxesAtEachScreenWidth() {
        api.addBpData(reading(0, "systolicPressure", "172", "diastolicPressure", "80", "heartRate", "90")).blockingFirst();
        api.addTempData(reading(0, "value", "38.5")).blockingFirst();
        for (String screen : new String[] {"w360dp-h800dp", "w411dp-h900dp"}) {
            // Two screen widths, so the plotted points have to match the axis labels at both.
            RuntimeEnvironment.setQualifiers(screen);
            open(1, R.id.radio1);
            BpCoordDataView bp = views(report().getView(), BpCoordDataView.class).get(0);
            int systolic = bp.getDataListener().getPoint(BpCoordDataView.DataType_Systolic, 0).y;
            // Systolic reads on an axis of 40 per step and heart rate on one of 50, both from zero
            // and within 1.5.
            assertEquals(172, readAgainst(R.id.bp_axis_y, bp, systolic, 0, 40), 1.5);
            int pulse = bp.getDataListener().getPoint(BpCoordDataView.DataType_HR, 0).y;
            assertEquals(90, readAgainst(R.id.hr_axis_y, bp, pulse, 0, 50), 1.5);
            close();

            open(2, R.id.radio1);
            View plot = views(report().getView(), CoordDataView.class).get(0);
            // Temperature reads from 33 in steps of 1.5, to within 0.05.
            assertEquals(38.5, readAgainst(R.id.view_axis_y, plot, chart().getPoint(0, 0).y, 33, 1.5), 0.05);
            close();
        }
    }

    @Test
    public void temperatureAtThreeSitsOnTheThreeHourLabel() {
        // The trailing measureTime replaces reading()'s nine o'clock time with three o'clock.
        api.addTempData(reading(0, "value", "36.5", "measureTime", daysAgo(0) + " 03:00:00")).blockingFirst();
        open(2, R.id.radio1);
        View plot = views(report().getView(), CoordDataView.class).get(0);
        for (TextView label : views(report().getView(), TextView.class)) {
            if (label.getText().toString().equals("3" + host.getString(R.string.hour_unit))) {
                // The point's x plus the plot's left edge has to meet the label's centre to within
                // one pixel.
                assertEquals(plot.getLeft() + chart().getPoint(0, 0).x, label.getLeft() + label.getWidth() / 2, 1);
                return;
            }
        }
        // Reached only when no label reads three hours.
        throw new AssertionError("no 3h label");
    }
}
