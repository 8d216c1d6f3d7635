/*
 * Drives the meter search list and the blood pressure, glucose and thermometer measuring screens
 * under Robolectric, with the meters played through Bluetooth shadows. findAndTap advertises a
 * meter beside an unrelated device, opens the search list, taps the one listed row and returns the
 * intent that the list started. connect opens that screen, and playLink answers its newest GATT
 * link. playLink keeps the link and its readable characteristic in fields that written and
 * meterSends then use, so a test must connect before the meter sends frames or the screen's writes
 * are checked. Saved readings are read back through LitePal under the account that setUp logs in.
 */
package com.quaridor.health.ui.activity;

import static com.quaridor.health.TestSupport.click;
import static com.quaridor.health.TestSupport.logIn;
import static com.quaridor.health.TestSupport.tapRow;
import static com.quaridor.health.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaridor.health.Constant;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * The meters are played through Robolectric's Bluetooth shadows: advertised devices for the
 * search, a GATT service for the link, and characteristic changes carrying the meters' frames.
 */
@RunWith(RobolectricTestRunner.class)
public class MeterTest {

    /**
     * UUID of the one descriptor that playLink puts on the readable characteristic.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private BluetoothAdapter adapter;
    /**
     * The meter that the latest findAndTap advertised; playLink and the disconnection calls find
     * its GATT links through it.
     */
    private BluetoothDevice meter;
    /**
     * The link that playLink answered last; meterSends and written both work on it, so playLink
     * has to run before either.
     */
    private BluetoothGatt gatt;
    /**
     * The indicating characteristic that playLink builds; meterSends sets each frame on it before
     * raising the change callback.
     */
    private BluetoothGattCharacteristic readable;

    @Before
    public void setUp() {
        // Every test starts logged in and with Bluetooth on; tests that need Bluetooth off switch
        // it off after this runs.
        logIn("anna");
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
    }

    /**
     * Grants both location permissions, so the list can search without the request that the
     * permission test answers by hand.
     */
    private static void grantLocation() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Makes the device known to the adapter under the given name and queues a scan result for it,
     * with a signal of -50 and no scan record, so the next LE scan reports it.
     */
    private BluetoothDevice advertise(String mac, String name) {
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, null, -50, 0));
        return device;
    }

    /** Searches for meters of the type and taps the one found; gives the screen it opens. */
    private Intent findAndTap(int deviceType, String mac, String name) {
        grantLocation();
        meter = advertise(mac, name);
        // An unrelated device is advertised too; the wait below for exactly one row shows that the
        // list leaves it out.
        advertise("11:22:33:44:55:66", "Headphones");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BleDeviceListActivity.class)
                .putExtra("DeviceType", deviceType);
        BleDeviceListActivity list = Robolectric.buildActivity(BleDeviceListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // Waits for the row's view holder as well as the data, so the row is on screen before it
        // is tapped.
        waitFor(() -> found(rows) == 1 && rows.findViewHolderForAdapterPosition(0) != null);
        tapRow(rows, 0);
        // Tapping a meter closes the list; the intent it started opens the measuring screen and
        // carries the meter's address, as the search test checks.
        assertTrue(list.isFinishing());
        return shadowOf(list).getNextStartedActivity();
    }

    private static int found(RecyclerView rows) {
        return ((BaseQuickAdapter) rows.getAdapter()).getData().size();
    }

    /** Opens the measuring screen and plays the meter's side of the link until it is ready. */
    private <T extends Activity> T connect(Class<T> screen, Intent intent) {
        // setup brings the screen to resumed; playLink then needs the screen to have opened a link
        // to the meter, because it takes the newest one.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        playLink();
        return activity;
    }

    /** Plays the meter's side of the latest link until the screen is ready. */
    private void playLink() {
        List<BluetoothGatt> gatts = shadowOf(meter).getBluetoothGatts();
        // The newest link is taken because a reconnecting screen opens another link while the
        // older ones stay in the list, as the repeat and icon tests count.
        gatt = gatts.get(gatts.size() - 1);
        // Builds the service the screen is given: the readable characteristic indicates and has
        // the client configuration descriptor, and the writeable one takes writes.
        BluetoothGattService service = new BluetoothGattService(Constant.GATT_SERVICE_PRIMARY,
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        readable = new BluetoothGattCharacteristic(Constant.CHARACTERISTIC_READABLE,
                BluetoothGattCharacteristic.PROPERTY_INDICATE, BluetoothGattCharacteristic.PERMISSION_READ);
        readable.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(readable);
        service.addCharacteristic(new BluetoothGattCharacteristic(Constant.CHARACTERISTIC_WRITEABLE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        // The service and the notification permission are in place before the connection is
        // reported, so they already exist when the screen reacts to connecting.
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(readable);
        shadowOf(gatt).notifyConnection(meter.getAddress());
        // ready: the screen asks the meter for its information
        waitFor(() -> written() != null && written()[1] == 0);
    }

    private byte[] written() {
        // The bytes the screen last wrote on the link; index 1 is a frame's type byte, so the
        // waits check which request was sent.
        return shadowOf(gatt).getLatestWrittenBytes();
    }

    /** The meter sends a frame: 0xA5, type, payload length, payload, checksum. */
    private void meterSends(int type, int... values) {
        // Each value takes two bytes, high byte first, and four more bytes frame them; the length
        // byte counts payload bytes, not values. For meterSends(2, 135) the frame has six bytes,
        // length 2, and payload 0 then 135.
        byte[] frame = new byte[values.length * 2 + 4];
        frame[0] = (byte) 0xA5;
        frame[1] = (byte) type;
        frame[2] = (byte) (values.length * 2);
        for (int i = 0; i < values.length; i++) {
            frame[3 + i * 2] = (byte) (values[i] >> 8);
            frame[4 + i * 2] = (byte) values[i];
        }
        // The checksum is the low byte of the sum of every byte from the type to the last payload
        // byte, with 0xA5 left out; for the frame above that is 2 + 2 + 0 + 135 = 139.
        int sum = 0;
        for (int i = 1; i < frame.length - 1; i++) {
            sum += frame[i] & 0xFF;
        }
        frame[frame.length - 1] = (byte) sum;
        // The frame is set on the characteristic and also passed to the callback, so the screen
        // gets it by either route.
        readable.setValue(frame);
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, readable, frame);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void searchListsOnlyTheMetersOfTheTypeAfterSwitchingBluetoothOn() {
        // Starting with Bluetooth off leaves the list empty until the state broadcast below.
        shadowOf(adapter).setEnabled(false);
        grantLocation();
        // Only the first device should be listed for the blood pressure type; the second is the
        // meter the glucose test uses, and the exact count and the name check show it is left out.
        advertise("AA:BB:CC:DD:EE:01", "Quaridor-BPM-01");
        advertise("AA:BB:CC:DD:EE:02", "Quaridor-BGM-01");
        BleDeviceListActivity list = Robolectric.buildActivity(BleDeviceListActivity.class,
                new Intent().putExtra("DeviceType", BleDeviceListActivity.DeviceType_BPres)).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        assertEquals(0, found(rows));

        // Only the broadcast reports Bluetooth on here; the shadow adapter itself stays disabled
        // for the rest of the test.
        list.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        waitFor(() -> found(rows) == 1 && rows.findViewHolderForAdapterPosition(0) != null);
        TextView name = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_devicename);
        assertEquals("Quaridor-BPM-01", name.getText().toString());

        tapRow(rows, 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        // The tapped row opens the blood pressure screen and passes the meter's address under
        // MacAddress.
        assertEquals(AddBpByDeviceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("AA:BB:CC:DD:EE:01", next.getStringExtra("MacAddress"));
    }

    /** Answers the location permission request that the list made. */
    private static void answer(BleDeviceListActivity list, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(list).getLastRequestedPermission();
        // Gives one result for each of the two permissions that were asked for, under the
        // request's own code, so the list can match the answer to its request.
        list.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result, result});
    }

    @Test
    public void locationPermissionIsAskedForDeniedClosesTheListGrantedSearches() {
        // No location grant and no device type: setup makes the list ask, and a denial shows the
        // tip toast and closes the list.
        BleDeviceListActivity denied = Robolectric.buildActivity(BleDeviceListActivity.class).setup().get();
        answer(denied, PackageManager.PERMISSION_DENIED);
        assertEquals(denied.getString(R.string.location_permission_tip), ShadowToast.getTextOfLatestToast());
        assertTrue(denied.isFinishing());

        advertise("AA:BB:CC:DD:EE:02", "Quaridor-BGM-01");
        BleDeviceListActivity granted = Robolectric.buildActivity(BleDeviceListActivity.class).setup().get();
        RecyclerView rows = granted.findViewById(R.id.rv_list);
        // Nothing is listed while the request is open, even though a meter is advertised; only the
        // grant starts the search.
        assertEquals(0, found(rows));
        answer(granted, PackageManager.PERMISSION_GRANTED);
        waitFor(() -> found(rows) == 1);
    }

    @Test
    public void bloodPressureIsMeasuredAndSaved() {
        AddBpByDeviceActivity activity = connect(AddBpByDeviceActivity.class,
                findAndTap(BleDeviceListActivity.DeviceType_BPres, "AA:BB:CC:DD:EE:01", "Quaridor-BPM-01"));
        click(activity.findViewById(R.id.cl_start_measure));
        waitFor(() -> written()[1] == 1);
        // The start command follows the same frame layout: 0xA5, type 1, length 0, checksum 1 + 0
        // = 1.
        assertArrayEquals(new byte[]{(byte) 0xA5, 1, 0, 1}, written());

        // A type 2 frame's value shows in the pressure field while measuring; the type 3 frame
        // carries systolic, diastolic and heart rate in that order, as the fields and the saved
        // row check.
        meterSends(2, 135);
        waitFor(() -> text(activity, R.id.tv_pre_value).equals("135"));
        meterSends(3, 128, 82, 66);
        waitFor(() -> text(activity, R.id.tv_high_value).equals("128"));
        assertEquals("82", text(activity, R.id.tv_low_value));
        assertEquals("66", text(activity, R.id.tv_heart_rate));

        click(activity.findViewById(R.id.cl_sure));
        waitFor(activity::isFinishing);
        // The row is found by the account that setUp logged in, which ties the saved reading to
        // this test's user.
        TableBpData row = LitePal.where("account = ?", "anna").findFirst(TableBpData.class);
        assertEquals(128, row.getSystolicPressure());
        assertEquals(82, row.getDiastolicPressure());
        assertEquals(66, row.getHeartRate());
    }

    @Test
    public void bloodPressureErrorShowsItsDialog() {
        AddBpByDeviceActivity activity = connect(AddBpByDeviceActivity.class,
                findAndTap(BleDeviceListActivity.DeviceType_BPres, "AA:BB:CC:DD:EE:01", "Quaridor-BPM-01"));
        click(activity.findViewById(R.id.cl_start_measure));
        // Type 0xEE with payload 1 must bring up the dialog with the blood pressure error text.
        meterSends(0xEE, 1);
        // Waits until the dialog both shows and has the content view that the assertion reads.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        assertEquals(activity.getString(R.string.bp_measure_error),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void bloodGlucoseIsMeasuredAndSavedWithItsMealPeriod() {
        AddBSugarByDevicelActivity activity = connect(AddBSugarByDevicelActivity.class,
                findAndTap(BleDeviceListActivity.DeviceType_BSugar, "AA:BB:CC:DD:EE:02", "Quaridor-BGM-01"));
        // For glucose, a type 2 frame gives the countdown as a whole number and a type 3 frame
        // gives the reading in tenths, so 66 shows as 6.6.
        meterSends(2, 5);
        waitFor(() -> text(activity, R.id.tv_count_down).equals("5"));
        meterSends(3, 66);
        waitFor(() -> text(activity, R.id.tv_value).equals("6.6"));

        click(activity.findViewById(R.id.cl_sure));
        waitFor(activity::isFinishing);
        TableGluData row = LitePal.where("account = ?", "anna").findFirst(TableGluData.class);
        assertEquals(6.6, row.getValue(), 0);
        // A reading saved from this screen has input way 0; the meal period depends on when the
        // test runs, so only its range of 1 to 8 is checked.
        assertEquals(0, row.getInputWay());
        assertTrue(row.getCheckTime() >= 1 && row.getCheckTime() <= 8);
    }

    @Test
    public void temperatureIsMeasuredSavedAndMeasuredAgain() {
        Intent intent = findAndTap(BleDeviceListActivity.DeviceType_Thermo, "AA:BB:CC:DD:EE:03", "Quaridor-IT-01");
        AddTempByDevicelActivity activity = connect(AddTempByDevicelActivity.class, intent);
        // Thermometer readings come in tenths of a degree: 366 shows as 36.6.
        meterSends(3, 366);
        waitFor(() -> text(activity, R.id.tv_value).equals("36.6"));

        // Measuring again reconnects: the tip turns to connecting and a second link is opened on
        // the meter.
        click(activity.findViewById(R.id.cl_test_repeat));
        assertEquals(activity.getString(R.string.ble_tip_connecting), text(activity, R.id.tv_tip));
        assertEquals(2, shadowOf(meter).getBluetoothGatts().size());

        // A new screen with the same intent; playLink answers its newest link, so the frames below
        // reach this screen.
        AddTempByDevicelActivity again = connect(AddTempByDevicelActivity.class, intent);
        meterSends(3, 385);
        waitFor(() -> text(again, R.id.tv_value).equals("38.5"));
        // the thermometer goes off after sending its reading; the reading can still be saved
        shadowOf(gatt).notifyDisconnection(meter.getAddress());
        // After the link is closed the looper is drained, and the result panel must still be
        // showing so that the reading can be saved.
        waitFor(() -> shadowOf(gatt).isClosed());
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, again.findViewById(R.id.cl_ble_result).getVisibility());
        click(again.findViewById(R.id.cl_sure));
        waitFor(again::isFinishing);
        TableTempData row = LitePal.where("account = ?", "anna").findFirst(TableTempData.class);
        assertEquals(38.5, row.getValue(), 0);
    }

    @Test
    public void bluetoothSwitchedOffMidSearchEndsTheSearchAndALaterSearchFindsTheMeters() {
        grantLocation();
        advertise("AA:BB:CC:DD:EE:01", "Quaridor-BPM-01");
        BleDeviceListActivity list = Robolectric.buildActivity(BleDeviceListActivity.class,
                new Intent().putExtra("DeviceType", BleDeviceListActivity.DeviceType_BPres)).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        waitFor(() -> found(rows) == 1);

        // with Bluetooth off and no LE scanning left on, the adapter has no scanner
        shadowOf(adapter).setBleScanAlwaysAvailable(false);
        shadowOf(adapter).setEnabled(false);
        // Three seconds of main-looper time let the search react to Bluetooth going off; the list
        // stays open and shows the start-scan button again.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse(list.isFinishing());
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_start_scan).getVisibility());

        // With Bluetooth back on, both meters answer the new scan, so the second search lists two
        // rows.
        shadowOf(adapter).setEnabled(true);
        advertise("AA:BB:CC:DD:EE:04", "Quaridor-BPM-02");
        click(list.findViewById(R.id.tv_start_scan));
        waitFor(() -> found(rows) == 2);
    }

    @Test
    public void aDroppedLinkIsClosedAndTheBluetoothIconReconnectsOverANewOne() {
        AddTempByDevicelActivity activity = connect(AddTempByDevicelActivity.class,
                findAndTap(BleDeviceListActivity.DeviceType_Thermo, "AA:BB:CC:DD:EE:03", "Quaridor-IT-01"));
        // Kept so the test can check that this first link is the one closed, not a later one.
        BluetoothGatt dropped = gatt;
        shadowOf(dropped).notifyDisconnection(meter.getAddress());
        // Losing the link returns the tip to its initial text and closes that link.
        waitFor(() -> text(activity, R.id.tv_tip).equals(activity.getString(R.string.ble_tip_init)));
        assertTrue(shadowOf(dropped).isClosed());

        // a second tap while the first is still connecting replaces that link too
        click(activity.findViewById(R.id.iv_ble));
        List<BluetoothGatt> gatts = shadowOf(meter).getBluetoothGatts();
        // The newest link is the one the first tap opened, which has not connected yet.
        BluetoothGatt pending = gatts.get(gatts.size() - 1);
        click(activity.findViewById(R.id.iv_ble));
        assertTrue(shadowOf(pending).isClosed());
        playLink();
        // playLink took the link opened by the second tap, which is neither of the two closed
        // ones.
        assertTrue(gatt != pending && gatt != dropped);
        meterSends(3, 366);
        waitFor(() -> text(activity, R.id.tv_value).equals("36.6"));
    }
}
