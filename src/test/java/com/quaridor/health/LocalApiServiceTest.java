/*
 * Calls the ApiService that the app gets from ApiClient, and checks by status code and returned
 * data that it registers and logs in accounts, stores blood-pressure and glucose readings by
 * account and day, rates them and keeps a blood-pressure criterion for each account. Every call
 * returns an RxJava Observable that is read with blockingFirst, so the test thread waits for the
 * single answer before asserting. Each test adds the rows it later queries for. Requests are plain
 * string maps built by params, with numbers sent as text.
 */
package com.quaridor.health;

import static org.junit.Assert.assertEquals;

import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.entity.BGChartLineDataEntity;
import com.quaridor.health.entity.BpChartLineDataEntity;
import com.quaridor.health.entity.BpCriterionEntity;
import com.quaridor.health.entity.BpDataEntity;
import com.quaridor.health.entity.UserInfo;
import com.quaridor.health.http.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocalApiServiceTest {

    /**
     * Taken from the same singleton the app uses, so these tests exercise whatever service
     * ApiClient is set up to hand out.
     */
    private final ApiService api = ApiClient.getInstance().getApiService();

    /**
     * Pairs up alternating key and value arguments. An odd count throws
     * ArrayIndexOutOfBoundsException at the last key, and a repeated key keeps its later value.
     */
    private static HashMap<String, String> params(String... keysAndValues) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    @Test
    public void registeredAccountLogsIn() {
        BaseEntity registered = api.doRegister(params("account", "anna", "password", "pw", "fullname", "Anna B",
                "gender", "1", "age", "40", "height", "170", "weight", "60")).blockingFirst();
        // Status 200 marks success and 400 a refusal, as the checks below show.
        assertEquals(200, registered.getStatus());

        BaseEntity<UserInfo> login = api.login(params("account", "anna", "password", "pw")).blockingFirst();
        assertEquals(200, login.getStatus());
        assertEquals("Anna B", login.getData().getFullname());
        assertEquals(1, login.getData().getGender());
        assertEquals(170, login.getData().getHeight());

        // A wrong password for an existing account is refused with 400.
        assertEquals(400, api.login(params("account", "anna", "password", "wrong")).blockingFirst().getStatus());
        // Registering an account name that already exists is refused with the exists message, even
        // though this request also leaves out gender, age, height and weight.
        BaseEntity again = api.doRegister(params("account", "anna", "password", "other", "fullname", "Other"))
                .blockingFirst();
        assertEquals(400, again.getStatus());
        assertEquals(MainApplication.getContext().getString(R.string.err_reg_exist), again.getMessage());

        // A height with a decimal part, 170.5, is refused with the general failure message rather
        // than stored.
        BaseEntity decimal = api.doRegister(params("account", "carl", "password", "pw", "fullname", "Carl D",
                "gender", "0", "age", "40", "height", "170.5", "weight", "60")).blockingFirst();
        assertEquals(400, decimal.getStatus());
        assertEquals(MainApplication.getContext().getString(R.string.err_reg_failure), decimal.getMessage());
    }

    @Test
    public void bpReadingIsInTheListAndChartOfItsDay() {
        // Two accounts add readings on the same day, so the query for anna has to filter by
        // account and return only her reading.
        api.addBpData(params("account", "anna", "systolicPressure", "150", "diastolicPressure", "85",
                "heartRate", "70", "measureTime", "2026-12-10 08:30:00")).blockingFirst();
        api.addBpData(params("account", "ben", "systolicPressure", "120", "diastolicPressure", "80",
                "heartRate", "60", "measureTime", "2026-12-10 09:00:00")).blockingFirst();
        // The same start and end date asks for that one day.
        HashMap<String, String> day = params("account", "anna", "startDate", "2026-12-10", "endDate", "2026-12-10");

        List<BpDataEntity> list = api.getBpDataList(day).blockingFirst().getData();
        assertEquals(1, list.size());
        // Readings come grouped by date: each entry holds its date and that day's readings, whose
        // measure time keeps only the time of day.
        assertEquals("2026-12-10", list.get(0).getMeasureDate());
        BpDataEntity.TodayRecordsBean reading = list.get(0).getTodayRecords().get(0);
        assertEquals(150, reading.getSystolicPressure());
        assertEquals("08:30:00", reading.getMeasureTime());
        // 150 over 85 is rated warning status 2.
        assertEquals(2, reading.getWarningStatus());

        List<BpChartLineDataEntity> chart = api.getBpDataForChart(day).blockingFirst().getData();
        assertEquals(1, chart.size());
        assertEquals(85, chart.get(0).getDiastolicPressure());
    }

    @Test
    public void bpReadingIsRatedByItsHigherGrade() {
        api.addBpData(params("account", "anna", "systolicPressure", "185", "diastolicPressure", "95",
                "heartRate", "70", "measureTime", "2026-12-10 08:30:00")).blockingFirst();
        api.addBpData(params("account", "anna", "systolicPressure", "170", "diastolicPressure", "92",
                "heartRate", "70", "measureTime", "2026-12-11 08:30:00")).blockingFirst();
        // The two readings fall on consecutive days and the range covers both; the chart order
        // isn't relied on, so each point is matched by its date.
        List<BpChartLineDataEntity> chart = api.getBpDataForChart(params("account", "anna",
                "startDate", "2026-12-10", "endDate", "2026-12-11")).blockingFirst().getData();
        assertEquals(2, chart.size());
        for (BpChartLineDataEntity reading : chart) {
            // 185 over 95 on the first day is rated 4, and 170 over 92 on the second day 3.
            assertEquals(reading.getMeasureDate().equals("2026-12-10") ? 4 : 3, reading.getWarningStatus());
        }
    }

    @Test
    public void glucoseChartOnlyHoldsTheCheckTimeAskedFor() {
        // The two readings differ in check time, 1 and 2, and both fall inside the queried range,
        // so only checkTimeType can exclude the first.
        api.addGluData(params("account", "anna", "value", "5.5", "checkTime", "1",
                "measureTime", "2026-12-10 07:00:00", "inputWay", "1")).blockingFirst();
        api.addGluData(params("account", "anna", "value", "9.9", "checkTime", "2",
                "measureTime", "2026-12-11 09:00:00", "inputWay", "1")).blockingFirst();

        List<BGChartLineDataEntity> chart = api.getGluDataForChart(params("account", "anna", "startDate",
                "2026-12-01", "endDate", "2026-12-18", "checkTimeType", "2")).blockingFirst().getData();
        assertEquals(1, chart.size());
        assertEquals(9.9, chart.get(0).getValue(), 0);
        // The 9.9 reading at check time 2 is rated warning status 2.
        assertEquals(2, chart.get(0).getWarningStatus());
    }

    @Test
    public void bpCriterionUpdateWritesOnlyTheFieldsSet() {
        // The criterion is fetched once before the update; the test then checks which of its
        // values the update changed.
        api.getBpCriterion("anna").blockingFirst();
        HashMap<String, String> update = params("account", "anna", "littleHighSystolicStart", "130");
        // Every other field is sent as 0. The values read back afterwards, 159 and 59, show that a
        // 0 leaves the stored value in place, while 130 replaces the start of the little-high
        // systolic range.
        for (String key : new String[]{"littleHighSystolicEnd", "littleHighDiastolicStart", "littleHighDiastolicEnd",
                "mediumHighSystolicStart", "mediumHighSystolicEnd", "mediumHighDiastolicStart", "mediumHighDiastolicEnd",
                "heavyHighSystolicStart", "heavyHighDiastolicStart", "littleLowSystolicEnd", "littleLowDiastolicEnd"}) {
            update.put(key, "0");
        }
        assertEquals(200, api.updateBpCriterion(update).blockingFirst().getStatus());

        BpCriterionEntity criterion = api.getBpCriterion("anna").blockingFirst().getData();
        assertEquals(130, criterion.getLittleHighSystolicStart());
        assertEquals(159, criterion.getLittleHighSystolicEnd());
        assertEquals(59, criterion.getLittleLowDiastolicEnd());
    }
}
