/*
 * Opens the blood pressure and glucose criterion screens and the meal time screen under
 * Robolectric, changes a field, saves, and opens the screen again to see the stored value come
 * back. open waits for each screen's loading dialog to close before reading its fields, so no test
 * checks a value the presenter has not shown yet. Two tests go on to check what the stored setting
 * changes elsewhere: the rating that ApiService returns for a reading, and the meal period that
 * manual glucose entry picks.
 */
package com.quaridor.health.ui.activity;

import static com.quaridor.health.TestSupport.click;
import static com.quaridor.health.TestSupport.logIn;
import static com.quaridor.health.TestSupport.pickTime;
import static com.quaridor.health.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.quaridor.health.ApiService;
import com.quaridor.health.R;
import com.quaridor.health.entity.BpDataEntity;
import com.quaridor.health.http.ApiClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void loggedIn() {
        // Settings are stored for the logged-in account, which is also the account of the reading
        // posted in the first test.
        logIn("anna");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the screen and waits until the presenter has shown the stored values. */
    private static <T extends Activity> T open(Class<T> screen, int shownId, String shown) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        // The dialog taken right after setup is the loading one; once it closes, the stored values
        // are on screen.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        assertEquals(shown, text(activity, shownId));
        return activity;
    }

    @Test
    public void bpCriterionIsSavedAndRatesLaterReadings() {
        // 159 is the stored end of the slightly high systolic range before any change.
        BpCriterionActivity activity = open(BpCriterionActivity.class, R.id.et_little_high_systolic_end, "159");
        ((EditText) activity.findViewById(R.id.et_little_high_systolic_start)).setText("130");
        click(activity.findViewById(R.id.tv_save));
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.update_bp_criterion_ok), ShadowToast.getTextOfLatestToast());

        BpCriterionActivity again = open(BpCriterionActivity.class, R.id.et_little_high_systolic_start, "130");
        // The default button puts 139 in the field, but no save follows it, so the stored start
        // stays at 130.
        click(again.findViewById(R.id.tv_default_setting));
        assertEquals("139", text(again, R.id.et_little_high_systolic_start));

        ApiService api = ApiClient.getInstance().getApiService();
        HashMap<String, String> reading = new HashMap<>();
        reading.put("account", "anna");
        reading.put("systolicPressure", "135");
        reading.put("diastolicPressure", "80");
        reading.put("measureTime", "2026-12-10 08:30:00");
        // A systolic reading of 135 is above the saved start of 130 and comes back with warning
        // status 2.
        api.addBpData(reading).blockingFirst();
        HashMap<String, String> day = new HashMap<>();
        day.put("account", "anna");
        day.put("startDate", "2026-12-10");
        day.put("endDate", "2026-12-10");
        BpDataEntity.TodayRecordsBean rated = api.getBpDataList(day).blockingFirst().getData().get(0).getTodayRecords().get(0);
        assertEquals(2, rated.getWarningStatus());
    }

    @Test
    public void glucoseCriterionIsSavedAndRefusesZero() {
        BldSugarCriterionActivity activity = open(BldSugarCriterionActivity.class, R.id.et_before_meals_end, "6.1");
        ((EditText) activity.findViewById(R.id.et_before_meals_end)).setText("0");
        click(activity.findViewById(R.id.tv_save));
        assertEquals(activity.getString(R.string.right_number), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.et_before_meals_end)).setText("7.0");
        click(activity.findViewById(R.id.tv_save));
        waitFor(activity::isFinishing);

        BldSugarCriterionActivity again = open(BldSugarCriterionActivity.class, R.id.et_before_meals_end, "7.0");
        // Only the changed field is stored again; the start of the before-meals range keeps its
        // 3.9.
        assertEquals("3.9", text(again, R.id.et_before_meals_start));
    }

    @Test
    public void mealTimesAreSavedAndMoveTheGlucoseMealPeriod() {
        MealTimeActivity activity = open(MealTimeActivity.class, R.id.tv_before_meals_end, "08:00");
        click(activity.findViewById(R.id.tv_before_meals_end));
        // Moves the end of the before-meals period from 08:00 to 07:00.
        pickTime(7, 0);
        // a period has to begin where the one before it ends
        click(activity.findViewById(R.id.tv_after_meals_start));
        pickTime(7, 15);
        // 07:15 is refused because it does not match that end, and the field is left empty.
        assertEquals(activity.getString(R.string.canduan_not_equal), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, R.id.tv_after_meals_start));
        click(activity.findViewById(R.id.tv_after_meals_start));
        pickTime(7, 0);
        click(activity.findViewById(R.id.tv_save));
        waitFor(activity::isFinishing);

        open(MealTimeActivity.class, R.id.tv_before_meals_end, "07:00");
        AddBldGlucoseManualActivity entry = Robolectric.buildActivity(AddBldGlucoseManualActivity.class).setup().get();
        // Waits for the entry screen to show its date before the time is picked.
        waitFor(() -> text(entry, R.id.tv_current_date).length() > 0);
        click(entry.findViewById(R.id.ll_current_time));
        pickTime(7, 30);
        // 07:30 now falls after breakfast, because the after-meals period starts at 07:00.
        assertEquals(entry.getString(R.string.breakfast_after), text(entry, R.id.tv_type));
    }
}
