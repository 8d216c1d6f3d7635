/*
 * Exercises the manual entry screens for blood pressure, glucose and temperature: fields are
 * filled, rulers dragged and pickers or list dialogs answered through TestSupport, then the rows
 * LitePal stored for the account are read back. Before each test, TestSupport.logIn stores anna as
 * the logged-in user, and every query filters on that account. Saving finishes the screen, so
 * tests wait on isFinishing before they query. Refusals are checked by the toast text, by the
 * screen staying open and by finding no rows.
 */
package com.quaridor.health.ui.activity;

import static com.quaridor.health.TestSupport.click;
import static com.quaridor.health.TestSupport.drag;
import static com.quaridor.health.TestSupport.logIn;
import static com.quaridor.health.TestSupport.pickTime;
import static com.quaridor.health.TestSupport.tapRow;
import static com.quaridor.health.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quaridor.health.R;
import com.quaridor.health.litepal.TableBpData;
import com.quaridor.health.litepal.TableGluData;
import com.quaridor.health.litepal.TableTempData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ManualEntryTest {

    @Before
    public void loggedIn() {
        logIn("anna");
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void bloodPressureIsSavedForTheAccount() {
        AddBpManualActivity activity = Robolectric.buildActivity(AddBpManualActivity.class).setup().get();
        type(activity, R.id.et_high_value, "150");
        type(activity, R.id.et_low_value, "85");
        type(activity, R.id.et_heart_rate, "70");
        // Date and time are left as the screen filled them in when it opened.
        click(activity.findViewById(R.id.tv_save));
        waitFor(activity::isFinishing);

        List<TableBpData> rows = LitePal.where("account = ?", "anna").find(TableBpData.class);
        assertEquals(1, rows.size());
        assertEquals(150, rows.get(0).getSystolicPressure());
        assertEquals(85, rows.get(0).getDiastolicPressure());
        assertEquals(70, rows.get(0).getHeartRate());
        // The stored measure time is the shown date and shown time joined by one space.
        assertEquals(text(activity, R.id.tv_current_date) + " " + text(activity, R.id.tv_current_time),
                rows.get(0).getMeasureTime());
        assertEquals(activity.getString(R.string.successfully_added), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bloodPressureOutOfRangeShowsTheHint() {
        AddBpManualActivity activity = Robolectric.buildActivity(AddBpManualActivity.class).setup().get();
        // Typing 231 is out of range: the hint dialog opens and the last digit is dropped, leaving
        // 23.
        type(activity, R.id.et_high_value, "231");
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        assertEquals("23", text(activity, R.id.et_high_value));

        // a pasted value loses digits until it is in range, and the cursor stays at its end
        type(activity, R.id.et_high_value, "9999");
        // 9999 loses digits from its end, 999 and then 99, until it is in range.
        assertEquals("99", text(activity, R.id.et_high_value));
        assertEquals(2, ((EditText) activity.findViewById(R.id.et_high_value)).getSelectionStart());
    }

    @Test
    public void emptyValueShowsItsPromptAndSavesNothing() {
        AddBpManualActivity bp = Robolectric.buildActivity(AddBpManualActivity.class).setup().get();
        // The systolic field is left empty, so saving stops at its prompt even though the other
        // two are filled.
        type(bp, R.id.et_low_value, "85");
        type(bp, R.id.et_heart_rate, "70");
        click(bp.findViewById(R.id.tv_save));
        assertEquals(bp.getString(R.string.pls_enter_sp), ShadowToast.getTextOfLatestToast());
        assertFalse(bp.isFinishing());

        AddTempManualActivity temp = Robolectric.buildActivity(AddTempManualActivity.class).setup().get();
        // An untouched temperature screen refuses to save with its own prompt.
        click(temp.findViewById(R.id.tv_save));
        assertEquals(temp.getString(R.string.temp_right_number), ShadowToast.getTextOfLatestToast());
        assertFalse(temp.isFinishing());

        // Neither refused save wrote a row.
        assertTrue(LitePal.where("account = ?", "anna").find(TableBpData.class).isEmpty());
        assertTrue(LitePal.where("account = ?", "anna").find(TableTempData.class).isEmpty());
    }

    @Test
    public void bloodGlucoseIsSavedWithTheMealPeriodOfItsTimeOrTheOneChosen() {
        AddBldGlucoseManualActivity activity = Robolectric.buildActivity(AddBldGlucoseManualActivity.class).setup().get();
        // the meal times arrive, then the date and time of now are shown
        waitFor(() -> text(activity, R.id.tv_current_date).length() > 0);

        click(activity.findViewById(R.id.ll_current_time));
        // Picking 7:30 sets the period to before breakfast by itself.
        pickTime(7, 30);
        assertEquals(activity.getString(R.string.breakfast_before), text(activity, R.id.tv_type));

        // the period can be changed in the list dialog
        click(activity.findViewById(R.id.cl_bld_type));
        // The period list is a dialog fragment added under the tag NomListDialog; row 1 holds
        // after breakfast, and tv_sure confirms the choice.
        View dialog = activity.getSupportFragmentManager().findFragmentByTag("NomListDialog").getView();
        tapRow((RecyclerView) dialog.findViewById(R.id.rv_list), 1);
        click(dialog.findViewById(R.id.tv_sure));
        assertEquals(activity.getString(R.string.breakfast_after), text(activity, R.id.tv_type));

        // the ruler fills the field: two tenths to the left of 6.6
        drag(activity.findViewById(R.id.ruler_view), 100, 100 + 16 * activity.getResources().getDisplayMetrics().density);
        assertEquals("6.4", text(activity, R.id.et_value));

        click(activity.findViewById(R.id.tv_save));
        waitFor(activity::isFinishing);
        List<TableGluData> rows = LitePal.where("account = ?", "anna").find(TableGluData.class);
        assertEquals(1, rows.size());
        assertEquals(6.4, rows.get(0).getValue(), 1e-9);
        // After breakfast is stored as check time 2, and manual entry as input way 1.
        assertEquals(2, rows.get(0).getCheckTime());
        assertEquals(1, rows.get(0).getInputWay());
    }

    @Test
    public void temperatureFromTheRulerIsSaved() {
        AddTempManualActivity activity = Robolectric.buildActivity(AddTempManualActivity.class).setup().get();
        // On this screen a drag of 8 dp to the left raises the value, and the value shown
        // afterwards is 36.6.
        drag(activity.findViewById(R.id.ruler_view), 100, 100 - 8 * activity.getResources().getDisplayMetrics().density);
        assertEquals("36.6", text(activity, R.id.tv_value));

        click(activity.findViewById(R.id.tv_save));
        waitFor(activity::isFinishing);
        List<TableTempData> rows = LitePal.where("account = ?", "anna").find(TableTempData.class);
        assertEquals(1, rows.size());
        // The value saved is the one the ruler set, with no field typed.
        assertEquals(36.6, rows.get(0).getValue(), 1e-9);
    }
}
