/*
 * Drives the app's screens end to end under Robolectric, starting from whatever activity the
 * manifest marks as launcher, so every test also relies on that launcher being LoginActivity.
 * Helpers type into fields, tap views through TestSupport.click and read the intent the current
 * activity started from its shadow. They then open that intent themselves, since Robolectric
 * records a started activity without creating it. Login, registration and logout finish or toast
 * only once their check has answered, so those steps poll through TestSupport.waitFor. A
 * successful login stores the user through ZSPTool under the SpConfig keys, which a test reads
 * back and which logout clears.
 */
package com.quaridor.health;

import static com.quaridor.health.TestSupport.click;
import static com.quaridor.health.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quaridor.health.entity.UserInfo;
import com.quaridor.health.ui.activity.AddBpManualActivity;
import com.quaridor.health.ui.activity.BleDeviceListActivity;
import com.quaridor.health.ui.activity.LoginActivity;
import com.quaridor.health.ui.activity.MealTimeActivity;
import com.quaridor.health.ui.activity.RegisterActivity;
import com.quaridor.health.ui.fragment.BloodReporterFragment;
import com.quaridor.health.ui.fragment.MeasureFragment;
import com.quaridor.health.ui.fragment.UserCenterFragment;
import com.quaridor.health.utils.ZSPTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The app as Android starts it: the launcher activity of the manifest, then the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Account that the login tests expect to be accepted with the password 123456 without
     * registering it first; the registration test uses its own account name instead.
     */
    private static final String DEMO = "MedekFrance";

    /** Opens the activity that the intent names, as Android does. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) {
        try {
            // The launch intent carries only a component name, so the class is looked up by that
            // name. The cast is unchecked: if the caller's type does not match the started
            // activity, the ClassCastException appears where the result is assigned, not here.
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start, resume and visible, so its views
            // exist before the test touches them; passing the intent keeps its extras readable,
            // which the device list screen needs.
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A class that can't be found means the intent names an activity the app doesn't
            // contain, which fails the test rather than forcing a checked exception on every
            // caller.
            throw new AssertionError(e);
        }
    }

    private static LoginActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        // Going through the package manager rather than naming LoginActivity makes the manifest's
        // launcher entry part of what is tested.
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent next(Activity activity) {
        // Removes and returns the oldest intent the activity started that hasn't been read yet, or
        // null if it started none, in which case the caller's getComponent() throws.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Fills both fields and taps login. The login screen finishes only on success, so waiting on
     * isFinishing covers the asynchronous check; the next started intent must then name
     * MainActivity before it is opened.
     */
    private static MainActivity logIn(LoginActivity login, String account, String password) {
        type(login, R.id.et_account, account);
        type(login, R.id.et_password, password);
        click(login.findViewById(R.id.cl_login));
        waitFor(login::isFinishing);
        Intent main = next(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return open(main);
    }

    private static Fragment tab(AppCompatActivity main) {
        // The main screen swaps its tab fragments into fl_container, so the fragment found there
        // is the tab currently shown.
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    @Test
    public void theLoginScreenAppearsBranded() {
        LoginActivity login = launch();
        assertEquals(login.getString(R.string.medek_logo_name), text(login, R.id.tv_logo_name));
        assertEquals(login.getString(R.string.medek_logo_name), text(login, R.id.toolbar_title));
    }

    @Test
    public void demoAccountLogsInToTheReportTab() {
        MainActivity main = logIn(launch(), DEMO, "123456");
        // Reading the stored user back confirms that the account saved on login is the one typed.
        assertEquals(DEMO, ((UserInfo) ZSPTool.getObj(SpConfig.fileKey, SpConfig.userInfo)).getAccount());
        // The report tab is the one shown right after login, with the first bottom-tab title in
        // the toolbar.
        assertTrue(tab(main) instanceof BloodReporterFragment);
        assertEquals(main.getString(R.string.bottom_tab_01), text(main, R.id.tv_title));
    }

    @Test
    public void emptyPasswordOrWrongPairIsRefused() {
        LoginActivity login = launch();
        type(login, R.id.et_account, DEMO);
        click(login.findViewById(R.id.cl_login));
        // With the password empty, the prompt toast is checked straight after the click, without
        // waiting.
        assertEquals(login.getString(R.string.pls_enter_password), ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_password, "654321");
        click(login.findViewById(R.id.cl_login));
        // The wrong password goes through the real check, so the toast is polled until the failure
        // text arrives.
        waitFor(() -> login.getString(R.string.err_login_failure).equals(ShadowToast.getTextOfLatestToast()));
        // A refused login must keep the login screen open.
        assertFalse(login.isFinishing());
    }

    /**
     * Each call taps register on the same login screen and opens the RegisterActivity that this
     * tap started, so it can run twice on one login activity.
     */
    private static RegisterActivity fillRegistration(LoginActivity login, String account) {
        click(login.findViewById(R.id.tv_register));
        RegisterActivity register = open(next(login));
        type(register, R.id.et_account, account);
        type(register, R.id.et_password, "pw");
        type(register, R.id.et_confirm_pwd, "pw");
        type(register, R.id.et_name, "Ben C");
        click(register.findViewById(R.id.cl_sex_area));
        // The sex chooser is a dialog whose content view holds one list; its second child is
        // tapped, and the assertions below show it is the male item.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ViewGroup items = (ViewGroup) sheet.findViewById(android.R.id.content);
        ViewGroup list = (ViewGroup) items.getChildAt(0);
        click(list.getChildAt(1));
        // Choosing an item must also close the sheet.
        assertFalse(sheet.isShowing());
        assertEquals(register.getString(R.string.male), text(register, R.id.tv_sex_value));
        type(register, R.id.et_age, "41");
        type(register, R.id.et_height, "180");
        type(register, R.id.et_weight, "75");
        // Only taps register; callers wait either for the screen to finish or for the toast,
        // depending on whether the account is new.
        click(register.findViewById(R.id.cl_register));
        return register;
    }

    @Test
    public void registeredAccountLogsIn() {
        LoginActivity login = launch();
        RegisterActivity register = fillRegistration(login, "ben");
        // A new account closes the register screen with the success toast.
        waitFor(register::isFinishing);
        assertEquals(register.getString(R.string.err_reg_success), ShadowToast.getTextOfLatestToast());

        // The same account name a second time must be refused with the exists message, and that
        // register screen stays open.
        RegisterActivity again = fillRegistration(login, "ben");
        waitFor(() -> register.getString(R.string.err_reg_exist).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());

        // The login activity from the first launch is reused; both register intents were already
        // read, so the next intent read after login is the one for MainActivity.
        MainActivity main = logIn(login, "ben", "pw");
        click(main.findViewById(R.id.cl_user_center));
        View centre = tab(main).getView();
        assertEquals("Ben C", ((TextView) centre.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(main.getString(R.string.male), ((TextView) centre.findViewById(R.id.tv_gender)).getText().toString());
        // Age is shown as the number, a space and the year-old string.
        assertEquals("41 " + main.getString(R.string.year_old), ((TextView) centre.findViewById(R.id.tv_age)).getText().toString());
        assertEquals("V1.0.6", ((TextView) centre.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void bottomBarSwitchesTabsAndBackTwiceLeaves() {
        MainActivity main = logIn(launch(), DEMO, "123456");
        click(main.findViewById(R.id.cl_blood_measure));
        assertTrue(tab(main) instanceof MeasureFragment);
        assertEquals(main.getString(R.string.bottom_tab_02), text(main, R.id.tv_title));
        // The selected tab's label takes the accent color while the others are grey.
        assertEquals(main.getResources().getColor(R.color.color_1ABC9C),
                ((TextView) main.findViewById(R.id.tv_blood_measure)).getCurrentTextColor());
        assertEquals(main.getResources().getColor(R.color.color_9b9b9b),
                ((TextView) main.findViewById(R.id.tv_blood_report)).getCurrentTextColor());

        // These buttons only start activities; each intent is read with next before the following
        // tap, so every assertion sees the intent of its own button.
        click(tab(main).getView().findViewById(R.id.cl_bpressure_input));
        assertEquals(AddBpManualActivity.class.getName(), next(main).getComponent().getClassName());
        click(tab(main).getView().findViewById(R.id.cl_temp_device));
        Intent devices = next(main);
        assertEquals(BleDeviceListActivity.class.getName(), devices.getComponent().getClassName());
        // The device list is told which device to look for through the DeviceType extra, here 2;
        // the default of -1 makes a missing extra fail.
        assertEquals(2, devices.getIntExtra("DeviceType", -1));

        click(main.findViewById(R.id.cl_user_center));
        assertTrue(tab(main) instanceof UserCenterFragment);
        click(tab(main).getView().findViewById(R.id.cl_meal_time));
        assertEquals(MealTimeActivity.class.getName(), next(main).getComponent().getClassName());

        // The first back press only warns with a toast and keeps the screen; the second one
        // finishes it.
        main.onBackPressed();
        assertEquals(main.getString(R.string.Press_again_will_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void logOutReturnsToTheLoginScreen() {
        MainActivity main = logIn(launch(), DEMO, "123456");
        click(main.findViewById(R.id.cl_user_center));
        // Logout finishes the main screen, starts the login screen and removes the stored user, so
        // getObj then returns null.
        click(tab(main).getView().findViewById(R.id.cl_logOut));
        waitFor(main::isFinishing);
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        assertNull(ZSPTool.getObj(SpConfig.fileKey, SpConfig.userInfo));
    }
}
