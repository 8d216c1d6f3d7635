/*
 * Implements ApiService against the on-device LitePal database rather than a network, so each call
 * runs its queries and writes synchronously when invoked and then wraps a BaseEntity in
 * Flowable.just(...).delay(...), using status 200 for success and 400 for rejected input or
 * missing rows. Account calls work on the user table, while the meal-time and criterion getters
 * create and save a default row the first time an account asks for one. Add calls turn string maps
 * into table rows. Range readers query by account and date window, newest first, then reshape the
 * rows into per-day groups or thinned chart points. Each point carries a warning level taken from
 * the glucose or blood-pressure criterion cached in the two fields, or from fixed temperature
 * bands.
 */
package com.quaridor.health;

import android.util.Log;

import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.entity.BGChartLineDataEntity;
import com.quaridor.health.entity.BSugarDataEntity;
import com.quaridor.health.entity.BldGlucoseCriterionEntity;
import com.quaridor.health.entity.BpChartLineDataEntity;
import com.quaridor.health.entity.BpCriterionEntity;
import com.quaridor.health.entity.BpDataEntity;
import com.quaridor.health.entity.MealTimeEntity;
import com.quaridor.health.entity.TempChartLineDataEntity;
import com.quaridor.health.entity.TempDataEntity;
import com.quaridor.health.entity.UserInfo;
import com.quaridor.health.entity.requestParams.UpDateMealTimeParams;
import com.quaridor.health.entity.requestParams.UpdateBldGlucoseCriterionParams;
import com.quaridor.health.litepal.TableBpCriterion;
import com.quaridor.health.litepal.TableBpData;
import com.quaridor.health.litepal.TableGluCriterion;
import com.quaridor.health.litepal.TableGluData;
import com.quaridor.health.litepal.TableMealTime;
import com.quaridor.health.litepal.TableTempData;
import com.quaridor.health.litepal.TableUserInfo;
import com.quaridor.health.utils.ZDataTool;
import com.quaridor.health.utils.ZTimeTool;
import com.quaridor.health.utils.ZUiUtils;

import io.reactivex.Flowable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.litepal.LitePal;

/**
 * Keeps no connection or session of its own; every method takes the account from its arguments,
 * and the only shared state is the pair of criterion rows cached by the range readers.
 */
public class LocalApiService implements ApiService {
    /**
     * Taken from the runtime class, so a subclass logs under its own simple name rather than this
     * one.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Criterion row for the account of the latest blood-pressure range read; getBpDataForChart and
     * getBpDataList assign it just before their conversion loops. getBpWarningStatus dereferences
     * it without a null check, so the BP conversion helpers must only run after one of those
     * assignments.
     */
    private TableBpCriterion mBpCriterion;
    /**
     * Glucose criterion row for the account of the latest glucose range read, assigned by
     * getGluDataForChart and getGluDataList before conversion. getWarningStatus reads it without a
     * null check, so the glucose converters depend on that assignment having happened first.
     */
    private TableGluCriterion mGluCriterion;

    /**
     * Both credentials must be non-empty and must match one row on account and password together.
     * Every failure path returns the same 400 with the login-failure string, so a caller cannot
     * tell a missing field from a wrong password.
     */
    @Override
    public Flowable<BaseEntity<UserInfo>> login(HashMap<String, String> params) {

        // 帐号可空性检查
        String account =params.get("account");
        if (ZDataTool.isNullString(account)){
            BaseEntity<UserInfo>  baseEntity = new BaseEntity<>();
            baseEntity.setStatus(400);
            baseEntity.setMessage(ZUiUtils.getString(R.string.err_login_failure));
            // The delay only postpones emission of a result that is already built. The database
            // work has already happened by the time the Flowable exists, and with RxJava's default
            // scheduler the item arrives on the computation scheduler.
            return Flowable.just(baseEntity).delay(10, TimeUnit.MILLISECONDS);
        }

        // 查询 帐号密码
        String password =params.get("password");
        if (ZDataTool.isNullString(password)){
            BaseEntity<UserInfo>  baseEntity = new BaseEntity<>();
            baseEntity.setStatus(400);
            baseEntity.setMessage(ZUiUtils.getString(R.string.err_login_failure));
            return Flowable.just(baseEntity).delay(10, TimeUnit.MILLISECONDS);
        }

        // Both values are bound as parameters; findFirst yields the first matching row or null,
        // and null drops into the failure branch below.
        TableUserInfo tableUserInfo = LitePal.where("account = ? and password = ?",
                account,
                password).findFirst(TableUserInfo.class);

        if (null == tableUserInfo){
            BaseEntity<UserInfo>  baseEntity = new BaseEntity<>();
            baseEntity.setStatus(400);
            baseEntity.setMessage(ZUiUtils.getString(R.string.err_login_failure));
            return Flowable.just(baseEntity).delay(10, TimeUnit.MILLISECONDS);
        }


        // Only profile fields are copied into the returned UserInfo; the stored password is never
        // placed in the response.
        UserInfo userInfo = new UserInfo();
        userInfo.setAccount(tableUserInfo.getAccount());
        userInfo.setFullname(tableUserInfo.getFullname());
        userInfo.setGender(tableUserInfo.getGender());
        userInfo.setAge(tableUserInfo.getAge());
        userInfo.setHeight(tableUserInfo.getHeight());
        userInfo.setWeight(tableUserInfo.getWeight());

        // The success message comes from a string resource whose key shares the err_ prefix with
        // the failure paths; only the status value tells success from failure.
        BaseEntity<UserInfo> baseEntity = new BaseEntity <>() ;
        baseEntity.setData(userInfo);
        baseEntity.setStatus(200);
        baseEntity.setMessage(ZUiUtils.getString(R.string.err_login_success));

        return Flowable.just(baseEntity).delay(10, TimeUnit.MILLISECONDS);
    }

    /**
     * Reads and writes no stored data and always returns 200 with a fixed message, after half a
     * second instead of the 10 ms used elsewhere.
     */
    @Override
    public Flowable<BaseEntity> logOut() {
        BaseEntity baseEntity = new BaseEntity<>();
        baseEntity.setStatus(200);
        baseEntity.setMessage("已退出登录.");

        return Flowable.just(baseEntity).delay(500, TimeUnit.MILLISECONDS);
    }




    /**
     * Checks the required fields, parses the optional numeric ones, rejects an account that is
     * already taken, then inserts a new user row. All failures return 400: field and parse
     * failures share the generic registration-failure string, while a taken account gets its own
     * string.
     */
    @Override
    public Flowable<BaseEntity> doRegister(HashMap<String, String> params) {

        Log.e(TAG, ">>>doRegister" );

        BaseEntity baseEntity = null ;

        // 帐号可空性检查
        String account =params.get("account");
        // Account, password and fullname are all required; an absent or empty value returns before
        // anything is parsed or queried.
        if (ZDataTool.isNullString(account)){
            baseEntity = new BaseEntity<>();
            baseEntity.setStatus(400);
            baseEntity.setMessage(ZUiUtils.getString(R.string.err_reg_failure));
            return Flowable.just(baseEntity).delay(10, TimeUnit.MILLISECONDS);
        }

        // 查询 帐号密码
        String password =params.get("password");
        if (ZDataTool.isNullString(password)){
            baseEntity = new BaseEntity<>();
            baseEntity.setStatus(400);
            baseEntity.setMessage(ZUiUtils.getString(R.string.err_reg_failure));
            return Flowable.just(baseEntity).delay(10, TimeUnit.MILLISECONDS);
        }

        String fullname =params.get("fullname");
        if (ZDataTool.isNullString(fullname)){
            baseEntity = new BaseEntity<>();
            baseEntity.setStatus(400);
            baseEntity.setMessage(ZUiUtils.getString(R.string.err_reg_failure));
            return Flowable.just(baseEntity).delay(10, TimeUnit.MILLISECONDS);
        }

        String gender = params.get("gender");
        Log.e(TAG, "genderString = " + gender);
        // Gender defaults to 0 when the key is absent or empty.
        int iGender = 0;
        if ( !ZDataTool.isNullString(gender) ){
            iGender = Integer.parseInt(gender) ;
        }
        Log.e(TAG, "iGender = " + String.valueOf(iGender));

        // Age, height and weight each default to 0 when absent. If any one of them is non-numeric,
        // for example age "3a", registration stops with 400 before the account lookup, so nothing
        // is written.
        String ageString = params.get("age");
        int iAge = 0;
        String heightString = params.get("height");
        int iHeight = 0;
        String weightString = params.get("weight");
        int iWeight = 0;
        try {
            if ( !ZDataTool.isNullString(ageString) ){
                iAge = Integer.parseInt(ageString);
            }

            if (!ZDataTool.isNullString(heightString)){
                iHeight = Integer.parseInt(heightString);
            }

            if (!ZDataTool.isNullString(weightString)){
                iWeight = Integer.parseInt(weightString);
            }
        } catch (NumberFormatException e) {
            baseEntity = new BaseEntity<>();
            baseEntity.setStatus(400);
            baseEntity.setMessage(ZUiUtils.getString(R.string.err_reg_failure));
            return Flowable.just(baseEntity).delay(10, TimeUnit.MILLISECONDS);
        }


        // The duplicate check runs only after all parsing has succeeded, and it matches on account
        // alone. A second registration with the same account but a different password is still
        // rejected.
        TableUserInfo tableUserInfo = LitePal.where("account = ?", account).findFirst(TableUserInfo.class);

        if (null != tableUserInfo){
            baseEntity = new BaseEntity<>();
            baseEntity.setStatus(400);
            baseEntity.setMessage(ZUiUtils.getString(R.string.err_reg_exist));
            return Flowable.just(baseEntity).delay(10, TimeUnit.MILLISECONDS);
        }

        // 写入用户信息
        tableUserInfo = new TableUserInfo();
        tableUserInfo.setAccount(account);
        tableUserInfo.setPassword(password);
        tableUserInfo.setFullname(fullname);
        tableUserInfo.setGender(iGender);
        tableUserInfo.setAge(iAge);
        tableUserInfo.setHeight(iHeight);
        tableUserInfo.setWeight(iWeight);

        // Inserts a new row. Its boolean result is not read, so the 200 below is returned whenever
        // save does not throw.
        tableUserInfo.save();

        // 成功消息
        baseEntity = new BaseEntity<>();
        baseEntity.setStatus(200);
        baseEntity.setMessage(ZUiUtils.getString(R.string.err_reg_success));

        // The success path waits 500 ms, while the failure paths above wait 10 ms.
        return  Flowable.just(baseEntity).delay(500, TimeUnit.MILLISECONDS);
    }



    /**
     * Creates meal windows lazily: the first request for an account saves the defaults from
     * buildDefaultMealTime, so later reads and updateCheckTime find a row. Because of that, this
     * method has no failure branch and answers 200.
     */
    @Override
    public Flowable<BaseEntity<MealTimeEntity>> getCheckTime(String account) {

        TableMealTime tableMealTime = LitePal.where("account = ? ", account).findFirst(TableMealTime.class);

        if (null == tableMealTime ){
            // 生成预设值
            tableMealTime = buildDefaultMealTime(account);
            // Saving here is what lets updateCheckTime succeed later; without it, an account that
            // has never been read would keep getting 400 on update.
            tableMealTime.save();
        }

        // TABLE TO ENTITY
        MealTimeEntity mealTimeEntity = MealTimeTableToEntity(tableMealTime);

        BaseEntity<MealTimeEntity> baseEntity = new BaseEntity<>();
        baseEntity.setData(mealTimeEntity);
        baseEntity.setStatus(200);
        baseEntity.setMessage("获取餐段时间成功！");

        return Flowable.just(baseEntity).delay(10, TimeUnit.MILLISECONDS);
    }

    /**
     * params.getId() is used as the account key. An update needs an existing row, so getCheckTime,
     * which creates the default row, must have run for the account first; otherwise this returns
     * 400.
     */
    @Override
    public Flowable<BaseEntity> updateCheckTime(UpDateMealTimeParams params) {

        TableMealTime tableMealTime = LitePal.where("account = ? ", params.getId()).findFirst(TableMealTime.class);

        if (null == tableMealTime){
            BaseEntity baseEntity = new BaseEntity<>();
            baseEntity.setStatus(400);

            baseEntity.setMessage(ZUiUtils.getString(R.string.update_mealtime_failure));
            return Flowable.just(baseEntity).delay(10, TimeUnit.MILLISECONDS);
        }

        // Builds a detached object that only carries values and is never saved itself.
        TableMealTime tableUpdata = MealTimeParamsToTable( params );

        // Writes the carried values onto the existing row's id. LitePal's update skips fields
        // still at their Java default, so a null window string in params leaves that stored window
        // unchanged instead of clearing it.
        tableUpdata.update(tableMealTime.getId());

        BaseEntity baseEntity = new BaseEntity<>();
        baseEntity.setStatus(200);
        baseEntity.setMessage(ZUiUtils.getString(R.string.update_mealtime_success));
        return Flowable.just(baseEntity).delay(10, TimeUnit.MILLISECONDS);

    }



    /**
     * Uses the same lookup-or-create pattern as getCheckTime, so the first read for an account
     * persists the default limits and always answers 200.
     */
    @Override
    public Flowable<BaseEntity<BldGlucoseCriterionEntity>> getGluCriterion(String account) {

        TableGluCriterion tableGluCriterion = LitePal.where("account = ? ", account).findFirst(TableGluCriterion.class);

        if (null == tableGluCriterion){
            tableGluCriterion = buildDefaultGluCriterion(account);
            tableGluCriterion.save();
        }

        BldGlucoseCriterionEntity entity = GluCriterionTableToEntity(tableGluCriterion);

        BaseEntity<BldGlucoseCriterionEntity> baseEntity = new BaseEntity<>();
        baseEntity.setData(entity);
        baseEntity.setStatus(200);
        baseEntity.setMessage("获取血糖标准成功！");

        return Flowable.just(baseEntity).delay(10, TimeUnit.MILLISECONDS);
    }

    /**
     * Follows the same pattern as updateCheckTime: the row keyed by params.getId() must already
     * exist, which getGluCriterion or any glucose range read ensures.
     */
    @Override
    public Flowable<BaseEntity> updateGluCriterion(UpdateBldGlucoseCriterionParams params) {

        TableGluCriterion tableGluCriterion = LitePal.where("account = ? ", params.getId()).findFirst(TableGluCriterion.class);

        if (null == tableGluCriterion){
            BaseEntity baseEntity = new BaseEntity<>();
            baseEntity.setStatus(400);

            baseEntity.setMessage(ZUiUtils.getString(R.string.update_glucriterion_failure));
            return Flowable.just(baseEntity).delay(10, TimeUnit.MILLISECONDS);
        }

        TableGluCriterion tableUpdata = GluCriterionParamsToTable( params );

        // A limit of 0.0 in params is the double default, so LitePal's update skips it and the
        // stored limit stays in place.
        tableUpdata.update(tableGluCriterion.getId());

        BaseEntity baseEntity = new BaseEntity<>();
        baseEntity.setStatus(200);
        baseEntity.setMessage(ZUiUtils.getString(R.string.update_glucriterion_success));
        return Flowable.just(baseEntity).delay(10, TimeUnit.MILLISECONDS);

    }



    /**
     * Lookup-or-create for blood-pressure thresholds, mirroring getGluCriterion; the defaults come
     * from buildDefaultBpCriterion.
     */
    @Override
    public Flowable<BaseEntity<BpCriterionEntity>> getBpCriterion(String account) {

        TableBpCriterion tableBpCriterion = LitePal.where("account = ? ", account).findFirst(TableBpCriterion.class);

        if (null == tableBpCriterion){
            tableBpCriterion = buildDefaultBpCriterion(account);
            tableBpCriterion.save();
        }

        BpCriterionEntity entity = BpCriterionTableToEntity(tableBpCriterion);

        BaseEntity <BpCriterionEntity> baseEntity = new BaseEntity<>();
        baseEntity.setData(entity);
        baseEntity.setStatus(200);
        baseEntity.setMessage("获取血压标准成功！");

        return Flowable.just(baseEntity).delay(10, TimeUnit.MILLISECONDS);
    }


    /**
     * The account comes from the map's "account" key. After the row is found,
     * BpCriterionParamsToTable parses every threshold, and a NumberFormatException from it is not
     * caught anywhere in this method.
     */
    @Override
    public Flowable<BaseEntity> updateBpCriterion(HashMap<String, String> params) {

        TableBpCriterion tableBpCriterion = LitePal.where("account = ? ",
                params.get("account")).findFirst(TableBpCriterion.class);

        if (null == tableBpCriterion){
            BaseEntity baseEntity = new BaseEntity<>();
            baseEntity.setStatus(400);

            baseEntity.setMessage(ZUiUtils.getString(R.string.update_bpcriterion_failure));
            return Flowable.just(baseEntity).delay(10, TimeUnit.MILLISECONDS);
        }

        TableBpCriterion resultTable = BpCriterionParamsToTable( params );
        // A threshold sent as 0 equals the int default, so LitePal's update does not write it.
        resultTable.update(tableBpCriterion.getId());

        BaseEntity baseEntity = new BaseEntity<>();
        baseEntity.setStatus(200);
        baseEntity.setMessage(ZUiUtils.getString(R.string.update_bpcriterion_success));
        return Flowable.just(baseEntity).delay(10, TimeUnit.MILLISECONDS);
    }



    /**
     * Inserts one glucose reading. A numeric field that is missing or unparsable falls back to
     * zero: value "abc" stores 0.0, and an absent checkTime stores 0. Because of that fallback,
     * the call reports 200 unless save throws.
     */
    @Override
    public Flowable<BaseEntity> addGluData(HashMap<String, String> params) {

        TableGluData tableGluData = new TableGluData();

        tableGluData.setAccount(params.get("account"));

        double dValue = 0.0;
        String sValue = params.get("value");
        try {
            dValue = Double.parseDouble(sValue);
        }catch (Exception e){

        }
        tableGluData.setValue(dValue);


        // A checkTime of 0 lies outside the codes 1 to 8 that getWarningStatus maps to criterion
        // windows, so such a record is later judged against limits of 0.0 and 0.0.
        int iCheckTime = 0 ;
        String sCheckTime = params.get("checkTime");
        try {
            iCheckTime = Integer.parseInt(sCheckTime);
        }catch (Exception e){

        }
        tableGluData.setCheckTime(iCheckTime);



        // Stored exactly as given. The range queries compare it as text, and the converters parse
        // it with ZTimeTool.string2Date, so it must use the same date-time text form that both of
        // them expect.
        tableGluData.setMeasureTime(params.get("measureTime"));

        tableGluData.setRemarks(params.get("remarks"));


        int iInputWay = 0;
        String  sInputWay = params.get("inputWay");
        try {
            iInputWay = Integer.parseInt(sInputWay);
        }catch (Exception e){

        }
        tableGluData.setInputWay(iInputWay);


        // The insert happens during this call, before any subscriber exists, so even a caller that
        // never subscribes still stores the reading.
        tableGluData.save();

        BaseEntity baseEntity = new BaseEntity<>();
        baseEntity.setStatus(200);
        baseEntity.setMessage(ZUiUtils.getString(R.string.add_gludata_success));
        return Flowable.just(baseEntity).delay(10, TimeUnit.MILLISECONDS);
    }

    /**
     * Uses the same fallback-to-zero pattern for systolic, diastolic and heart rate. A reading
     * stored as 0/0 later gets warning level 1, because 0 is at or below both low-pressure limits.
     */
    @Override
    public Flowable<BaseEntity> addBpData(HashMap<String, String> params) {

        TableBpData tableBpData = new TableBpData();

        tableBpData.setAccount(params.get("account"));

        int iSystolicPressure = 0;
        String sSystolicPressure = params.get("systolicPressure");
        try {
            iSystolicPressure = Integer.parseInt(sSystolicPressure);
        }catch (Exception e ){

        }
        tableBpData.setSystolicPressure(iSystolicPressure);


        int iDiastolicPressure = 0;
        String sDiastolicPressure = params.get("diastolicPressure");
        try {
            iDiastolicPressure = Integer.parseInt(sDiastolicPressure);
        }catch (Exception e){

        }
        tableBpData.setDiastolicPressure(iDiastolicPressure);


        int iHeartrate = 0;
        String sHeartRate = params.get("heartRate");
        try {
            iHeartrate = Integer.parseInt( sHeartRate );
        }catch (Exception e){

        }
        tableBpData.setHeartRate(iHeartrate);


        tableBpData.setMeasureTime(params.get("measureTime"));

        tableBpData.setRemarks(params.get("remarks"));

        // The return value of save is not read; the status is 200 whenever no exception escapes.
        tableBpData.save();

        BaseEntity baseEntity = new BaseEntity<>();
        baseEntity.setStatus(200);
        baseEntity.setMessage(ZUiUtils.getString(R.string.add_bpdata_success));
        return Flowable.just(baseEntity).delay(10, TimeUnit.MILLISECONDS);
    }

    /**
     * A temperature that fails to parse is stored as 0.0, which getTempWarningStatus later reports
     * as level 1 because it is below 36.
     */
    @Override
    public Flowable<BaseEntity> addTempData(HashMap<String, String> params) {

        TableTempData tableTempData = new TableTempData();

        tableTempData.setAccount(params.get("account"));

        double dValue = 0.0;
        String sValue = params.get("value");
        try {
            dValue = Double.parseDouble(sValue);
        }catch (Exception e){

        }
        tableTempData.setValue(dValue);

        tableTempData.setMeasureTime(params.get("measureTime"));

        tableTempData.setRemarks(params.get("remarks"));

        int iInputWay = 0 ;
        String sInputWay = params.get("inputWay");
        try {
            iInputWay = Integer.parseInt(sInputWay);
        }catch (Exception e){

        }
        tableTempData.setInputWay(iInputWay);

        tableTempData.save();

        BaseEntity baseEntity = new BaseEntity<>();
        baseEntity.setStatus(200);
        baseEntity.setMessage(ZUiUtils.getString(R.string.add_tempdata_success));
        return Flowable.just(baseEntity).delay(10, TimeUnit.MILLISECONDS);
    }



    /**
     * Produces at most one point per calendar day. Rows come back newest first, and
     * isAddGluChartDataEntity drops any later row whose date is already present, so each day's
     * point is its latest reading inside the window.
     */
    @Override
    public Flowable<BaseEntity<List<BGChartLineDataEntity>>> getGluDataForChart(HashMap<String, String> params) {

        Log.e(TAG, ">>>getGluDataForChart" );

        String account = params.get("account");
        String startDate = params.get("startDate");
        String endDate = params.get("endDate");
        // The date-only inputs are widened with clock times so the text comparisons on measureTime
        // span whole days. The bounds use strict > and <, so a reading stamped exactly at the
        // start string is excluded.
        startDate += " 00:00:00";
        endDate += " 23::59:59";
        String checkTimeTypeStr = params.get("checkTimeType");
        // The check-time type is required, because Integer.parseInt throws on a missing or
        // non-numeric value. A value of 0 selects every check time; any other value adds an
        // equality filter, so 3 yields "checkTime = 3 and account = ? and ...".
        int checkTimeType = Integer.parseInt( checkTimeTypeStr );

        String SQLString;
        // 构造SQL
        if ( 0 == checkTimeType ){
            SQLString = "account = ?";
            SQLString += " and ";
            SQLString += "measureTime > ?";
            SQLString += " and ";
            SQLString += "measureTime < ?";

        }else {
            SQLString = "checkTime = " + checkTimeType ;
            SQLString += " and ";
            SQLString += "account = ?";
            SQLString += " and ";
            SQLString += "measureTime > ?";
            SQLString += " and ";
            SQLString += "measureTime < ?";

        }
        Log.e(TAG, "SQLString = " + SQLString);

        // In both branches three ? marks are bound, in the order account, start, end; the
        // descending order is what the day filter below relies on.
        List<TableGluData> tableGluDataList = LitePal
                .where(SQLString, account, startDate, endDate)
                .order("measureTime desc")
                .find(TableGluData.class);

        // The null branch still puts an empty list into data, so a caller reading the data always
        // gets a list.
        if (null == tableGluDataList){
            BaseEntity<List<BGChartLineDataEntity>> baseEntity = new BaseEntity();
            List<BGChartLineDataEntity> chartList = new ArrayList<>();
            baseEntity.setData(chartList);
            baseEntity.setStatus(400);
            baseEntity.setMessage("无血糖数据！");
            return Flowable.just(baseEntity).delay(10, TimeUnit.MILLISECONDS);
        }

        // 获取血糖标准
        mGluCriterion = getInnerGluCriterion(account);

        // 数据格式转化
        List<BGChartLineDataEntity> chartList = new ArrayList<>();
        // The criterion assigned just above is read by GluDataTableToChartDataEntity through
        // getWarningStatus. Each row is converted before the date check, so rows that end up
        // dropped are still parsed.
        for (int i=0; i< tableGluDataList.size(); i++){

            TableGluData table = tableGluDataList.get(i);
            BGChartLineDataEntity itemChartEntity = GluDataTableToChartDataEntity(table);

            if ( isAddGluChartDataEntity(chartList, itemChartEntity ) ){
                chartList.add(itemChartEntity);
            }

        }

        BaseEntity<List<BGChartLineDataEntity>>  baseEntity = new BaseEntity<>();
        baseEntity.setData(chartList);
        baseEntity.setStatus(200);
        baseEntity.setMessage("获取血糖数据成功！");
        return Flowable.just(baseEntity).delay(10, TimeUnit.MILLISECONDS);
    }

    /**
     * Keeps every reading in the window and groups them by day, with no thinning. The newest-first
     * order keeps each day's rows adjacent, and addGluDataTableToGluDataList either appends to the
     * last group or opens a new one.
     */
    @Override
    public Flowable<BaseEntity<List<BSugarDataEntity>>> getGluDataList(HashMap<String, String> params) {
        Log.e(TAG, ">>>getGluDataList" );

        String account = params.get("account");
        String startDate = params.get("startDate");
        String endDate = params.get("endDate");
        startDate += " 00:00:00";
        endDate += " 23::59:59";

        String SQLString;
        // 构造SQL
        SQLString = "account = ?";
        SQLString += " and ";
        SQLString += "measureTime > ?";
        SQLString += " and ";
        SQLString += "measureTime < ?";

        Log.e(TAG, "SQLString = " + SQLString);

        List<TableGluData> tableGluDataList = LitePal
                .where(SQLString, account, startDate, endDate)
                .order("measureTime desc")
                .find(TableGluData.class);

        if (null == tableGluDataList ){
            BaseEntity<List<BSugarDataEntity>> baseEntity = new BaseEntity();
            baseEntity.setStatus(400);
            baseEntity.setMessage("无血糖数据！");
            return Flowable.just(baseEntity).delay(10, TimeUnit.MILLISECONDS);
        }

        // 获取血糖标准
        mGluCriterion = getInnerGluCriterion(account);

        // 数据格式转化
        List<BSugarDataEntity> sugarList = new ArrayList<>();
        // Grouping compares only against the last group. If the same day appeared at two separate
        // places in the result, it would produce two groups, so the query's ordering must stay on
        // measureTime.
        for (int i =0; i< tableGluDataList.size(); i++){
            TableGluData table = tableGluDataList.get(i);
            addGluDataTableToGluDataList( sugarList, table );
        }

        BaseEntity<List<BSugarDataEntity>> baseEntity = new BaseEntity<>();
        baseEntity.setData(sugarList);
        baseEntity.setStatus(200);
        baseEntity.setMessage("获取血压数据成功！");
        return Flowable.just(baseEntity).delay(10, TimeUnit.MILLISECONDS);
    }


    /**
     * Thins blood-pressure readings to one point per day, the newest, just as the glucose chart
     * does. Warning levels come from the account's stored or default thresholds.
     */
    @Override
    public Flowable<BaseEntity<List<BpChartLineDataEntity>>> getBpDataForChart(HashMap<String, String> params) {

        Log.e(TAG, ">>>getBpDataForChart" );

        String account = params.get("account");
        String startDate = params.get("startDate");
        String endDate = params.get("endDate");
        startDate += " 00:00:00";
        endDate += " 23::59:59";

        String SQLString;
        // 构造SQL
            SQLString = "account = ?";
            SQLString += " and ";
            SQLString += "measureTime > ?";
            SQLString += " and ";
            SQLString += "measureTime < ?";
        Log.e(TAG, "SQLString = " + SQLString);

        List<TableBpData> tableBpDataList = LitePal
                .where(SQLString, account, startDate, endDate)
                .order("measureTime desc")
                .find(TableBpData.class);

        if (null == tableBpDataList){
            BaseEntity<List<BpChartLineDataEntity>> baseEntity = new BaseEntity();
            baseEntity.setStatus(400);
            baseEntity.setMessage("无血压数据！");
            return Flowable.just(baseEntity).delay(10, TimeUnit.MILLISECONDS);
        }

        // 获取标准 血压数据 转化
        mBpCriterion = getInnerBpCriterion(account);

        // 数据格式转化
        List<BpChartLineDataEntity> chartList = new ArrayList<>();
        // The mBpCriterion value refreshed above is read by BpDataTableToBpChartDataEntity through
        // getBpWarningStatus for every row.
        for (int i=0; i< tableBpDataList.size(); i++){

            TableBpData table = tableBpDataList.get(i);
            BpChartLineDataEntity itemChartEntity = BpDataTableToBpChartDataEntity(table);

            if ( isAddBpChartDataEntity(chartList, itemChartEntity ) ){
                chartList.add(itemChartEntity);
            }

        }

        BaseEntity<List<BpChartLineDataEntity>>  baseEntity = new BaseEntity<>();
        baseEntity.setData(chartList);
        baseEntity.setStatus(200);
        baseEntity.setMessage("获取血压数据成功！");
        return Flowable.just(baseEntity).delay(10, TimeUnit.MILLISECONDS);
    }

    /**
     * Groups all blood-pressure readings by day in newest-first order, the same way getGluDataList
     * does, with no thinning.
     */
    @Override
    public Flowable<BaseEntity<List<BpDataEntity>>> getBpDataList(HashMap<String, String> params) {

        Log.e(TAG, ">>>getBpDataList" );

        String account = params.get("account");
        String startDate = params.get("startDate");
        String endDate = params.get("endDate");
        startDate += " 00:00:00";
        endDate += " 23::59:59";

        String SQLString;
        // 构造SQL
            SQLString = "account = ?";
            SQLString += " and ";
            SQLString += "measureTime > ?";
            SQLString += " and ";
            SQLString += "measureTime < ?";
        Log.e(TAG, "SQLString = " + SQLString);

        List<TableBpData> tableBpDataList = LitePal
                .where(SQLString, account, startDate, endDate)
                .order("measureTime desc")
                .find(TableBpData.class);

        if (null == tableBpDataList){
            BaseEntity<List<BpDataEntity>> baseEntity = new BaseEntity();
            baseEntity.setData(new ArrayList<>());
            baseEntity.setStatus(400);
            baseEntity.setMessage("无血压数据！");
            return Flowable.just(baseEntity).delay(10, TimeUnit.MILLISECONDS);
        }

        // 获取标准 血压数据 转化
        mBpCriterion = getInnerBpCriterion(account);

        // 数据格式转化
        List<BpDataEntity> dataList = new ArrayList<>();
        // Each row passes through addBpDataTableToBpDataList, which relies on the newest-first
        // order to keep each day's rows in a single group.
        for (int i=0; i< tableBpDataList.size(); i++){

            TableBpData table = tableBpDataList.get(i);

            addBpDataTableToBpDataList( dataList, table );

        }

        BaseEntity<List<BpDataEntity>>  baseEntity = new BaseEntity<>();
        baseEntity.setData(dataList);
        baseEntity.setStatus(200);
        baseEntity.setMessage("获取血压数据成功！");
        return Flowable.just(baseEntity).delay(10, TimeUnit.MILLISECONDS);
    }


    /**
     * Thins temperature readings to one point per date and hour rather than one per day. No
     * criterion is loaded, because the temperature bands are fixed in getTempWarningStatus.
     */
    @Override
    public Flowable<BaseEntity<List<TempChartLineDataEntity>>> getTempDataForChart(HashMap<String, String> params) {

        Log.e(TAG, ">>>getTempDataForChart" );

        String account = params.get("account");
        String startDate = params.get("startDate");
        String endDate = params.get("endDate");
        startDate += " 00:00:00";
        endDate += " 23::59:59";

        String SQLString;
        // 构造SQL
        SQLString = "account = ?";
        SQLString += " and ";
        SQLString += "measureTime > ?";
        SQLString += " and ";
        SQLString += "measureTime < ?";
        Log.e(TAG, "SQLString = " + SQLString);

        List<TableTempData> tableTempDataList = LitePal
                .where(SQLString, account, startDate, endDate)
                .order("measureTime desc")
                .find(TableTempData.class);

        if (null == tableTempDataList ){
            BaseEntity<List<TempChartLineDataEntity>> baseEntity = new BaseEntity();
            baseEntity.setStatus(400);
            baseEntity.setMessage("无血糖数据！");
            return Flowable.just(baseEntity).delay(10, TimeUnit.MILLISECONDS);
        }

        // 数据格式转化
        List<TempChartLineDataEntity> chartList = new ArrayList<>();
        for (int i=0; i< tableTempDataList.size(); i++){

            TableTempData table = tableTempDataList.get(i);

            TempChartLineDataEntity itemChartEntity = TempDataTableToTempChartDataEntity(table);

            // The check parses the raw measureTime again rather than reading the converted entity.
            // With rows newest first, readings at 08:50 and 08:15 on the same day keep only 08:50.
            if ( isAddTempChartDataEntity(chartList, table.getMeasureTime() ) ){
                chartList.add(itemChartEntity);
            }

        }

        BaseEntity<List<TempChartLineDataEntity>>  baseEntity = new BaseEntity<>();
        baseEntity.setData(chartList);
        baseEntity.setStatus(200);
        baseEntity.setMessage("获取体温数据成功！");
        return Flowable.just(baseEntity).delay(10, TimeUnit.MILLISECONDS);
    }

    /**
     * Groups temperature readings by day like the other list readers. It needs no criterion,
     * because warning levels come from fixed bands.
     */
    @Override
    public Flowable<BaseEntity<List<TempDataEntity>>> getTempDataList(HashMap<String, String> params) {

        Log.e(TAG, ">>>getTempDataList" );

        String account = params.get("account");
        String startDate = params.get("startDate");
        String endDate = params.get("endDate");
        startDate += " 00:00:00";
        endDate += " 23::59:59";


        String SQLString;
        // 构造SQL
        SQLString = "account = ?";
        SQLString += " and ";
        SQLString += "measureTime > ?";
        SQLString += " and ";
        SQLString += "measureTime < ?";

        Log.e(TAG, "SQLString = " + SQLString);

        List<TableTempData> tableTempDataList = LitePal
                .where(SQLString, account, startDate, endDate)
                .order("measureTime desc")
                .find(TableTempData.class);

        if (null == tableTempDataList ){
            BaseEntity<List<TempDataEntity>> baseEntity = new BaseEntity();
            baseEntity.setData(new ArrayList<>());
            baseEntity.setStatus(400);
            baseEntity.setMessage("无体温数据！");
            return Flowable.just(baseEntity).delay(10, TimeUnit.MILLISECONDS);
        }

        // 数据格式转化
        List<TempDataEntity> dataList = new ArrayList<>();
        for (int i=0; i< tableTempDataList.size(); i++){

            TableTempData table = tableTempDataList.get(i);

            addTempDataTableToTempDataList( dataList, table );

        }

        BaseEntity<List<TempDataEntity>>  baseEntity = new BaseEntity<>();
        baseEntity.setData(dataList);
        baseEntity.setStatus(200);
        baseEntity.setMessage("获取体温数据成功！");
        return Flowable.just(baseEntity).delay(10, TimeUnit.MILLISECONDS);
    }


    /**
     * Returns an unsaved row, and callers save it. Each window ends where the next one begins. The
     * last window runs from 23:59 across midnight to 05:00, so its end is earlier than its begin.
     */
    private TableMealTime buildDefaultMealTime(String account){

        TableMealTime result = new TableMealTime();

        result.setAccount( account );

        result.setBreakfastBeforeBegin("05:00");
        result.setBreakfastBeforeEnd("08:00");

        result.setBreakfastAfterBegin("08:00");
        result.setBreakfastAfterEnd("10:00");

        result.setLunchBeforeBegin("10:00");
        result.setLunchBeforeEnd("12:00");

        result.setLunchAfterBegin("12:00");
        result.setLunchAfterEnd("15:00");

        result.setDinnerBeforeBegin("15:00");
        result.setDinnerBeforeEnd("18:00");

        result.setDinnerAfterBegin("18:00");
        result.setDinnerAfterEnd("20:00");

        result.setSleepBeforeBegin("20:00");
        result.setSleepBeforeEnd("23:59");

        result.setMidNightBegin("23:59");
        result.setMidNightEnd("05:00");

        return result;

    }


    /**
     * Copies a row into the response entity and puts the account in the id field; updateCheckTime
     * later reads that id back as the account key.
     */
    private MealTimeEntity MealTimeTableToEntity(TableMealTime table) {

        MealTimeEntity entity = new MealTimeEntity();

        entity.setId(table.getAccount());

        entity.setBreakfastBeforeBegin(table.getBreakfastBeforeBegin());
        entity.setBreakfastBeforeEnd(table.getBreakfastBeforeEnd());

        entity.setBreakfastAfterBegin(table.getBreakfastAfterBegin());
        entity.setBreakfastAfterEnd(table.getBreakfastAfterEnd());

        entity.setLunchBeforeBegin(table.getLunchBeforeBegin());
        entity.setLunchBeforeEnd(table.getLunchBeforeEnd());

        entity.setLunchAfterBegin(table.getLunchAfterBegin());
        entity.setLunchAfterEnd(table.getLunchAfterEnd());

        entity.setDinnerBeforeBegin(table.getDinnerBeforeBegin());
        entity.setDinnerBeforeEnd(table.getDinnerBeforeEnd());

        entity.setDinnerAfterBegin(table.getDinnerAfterBegin());
        entity.setDinnerAfterEnd(table.getDinnerAfterEnd());

        entity.setSleepBeforeBegin(table.getSleepBeforeBegin());
        entity.setSleepBeforeEnd(table.getSleepBeforeEnd());

        entity.setMidNightBegin(table.getMidNightBegin());
        entity.setMidNightEnd(table.getMidNightEnd());

        return entity;

    }


    /**
     * The id of this object stays unset. It serves only as the value carrier for update(id) and is
     * never saved.
     */
    private TableMealTime MealTimeParamsToTable(UpDateMealTimeParams params) {

        TableMealTime table = new TableMealTime();

        table.setAccount( params.getId() );

        table.setBreakfastBeforeBegin( params.getBreakfastBeforeBegin() );
        table.setBreakfastBeforeEnd( params.getBreakfastBeforeEnd() );

        table.setBreakfastAfterBegin( params.getBreakfastAfterBegin() );
        table.setBreakfastAfterEnd( params.getBreakfastAfterEnd() );

        table.setLunchBeforeBegin( params.getLunchBeforeBegin() );
        table.setLunchBeforeEnd( params.getLunchBeforeEnd() );

        table.setLunchAfterBegin( params.getLunchAfterBegin() );
        table.setLunchAfterEnd( params.getLunchAfterEnd() );

        table.setDinnerBeforeBegin( params.getDinnerBeforeBegin() );
        table.setDinnerBeforeEnd( params.getDinnerBeforeEnd() );

        table.setDinnerAfterBegin( params.getDinnerAfterBegin() );
        table.setDinnerAfterEnd( params.getDinnerAfterEnd() );

        table.setSleepBeforeBegin( params.getSleepBeforeBegin() );
        table.setSleepBeforeEnd( params.getSleepBeforeEnd() );

        table.setMidNightBegin( params.getMidNightBegin() );
        table.setMidNightEnd( params.getMidNightEnd() );

        return table;

    }


    /**
     * Returns unsaved default limits. Every before-meal window, the before-sleep window and the
     * midnight window use 3.9 to 6.1; every after-meal window uses 6.7 to 9.4. getWarningStatus
     * treats both ends of each window as inclusive.
     */
    private TableGluCriterion buildDefaultGluCriterion(String account) {

        TableGluCriterion result = new TableGluCriterion();

        result.setAccount(account);

        result.setBreakfastBeforeBegin(3.9);
        result.setBreakfastBeforeEnd(6.1);

        result.setBreakfastAfterBegin(6.7);
        result.setBreakfastAfterEnd(9.4);

        result.setLunchBeforeBegin(3.9);
        result.setLunchBeforeEnd(6.1);

        result.setLunchAfterBegin(6.7);
        result.setLunchAfterEnd(9.4);

        result.setDinnerBeforeBegin(3.9);
        result.setDinnerBeforeEnd(6.1);

        result.setDinnerAfterBegin(6.7);
        result.setDinnerAfterEnd(9.4);

        result.setSleepBeforeBegin(3.9);
        result.setSleepBeforeEnd(6.1);

        result.setMidNightBegin(3.9);
        result.setMidNightEnd(6.1);

        return result;

    }


    /**
     * Copies all sixteen limits one to one and carries the account as the entity id, which
     * updateGluCriterion reads back as its lookup key.
     */
    private BldGlucoseCriterionEntity GluCriterionTableToEntity(TableGluCriterion table) {

        BldGlucoseCriterionEntity entity = new BldGlucoseCriterionEntity();

        entity.setId(table.getAccount());

        entity.setBreakfastBeforeBegin(table.getBreakfastBeforeBegin());
        entity.setBreakfastBeforeEnd(table.getBreakfastBeforeEnd());

        entity.setBreakfastAfterBegin(table.getBreakfastAfterBegin());
        entity.setBreakfastAfterEnd(table.getBreakfastAfterEnd());

        entity.setLunchBeforeBegin(table.getLunchBeforeBegin());
        entity.setLunchBeforeEnd(table.getLunchBeforeEnd());

        entity.setLunchAfterBegin(table.getLunchAfterBegin());
        entity.setLunchAfterEnd(table.getLunchAfterEnd());

        entity.setDinnerBeforeBegin(table.getDinnerBeforeBegin());
        entity.setDinnerBeforeEnd(table.getDinnerBeforeEnd());

        entity.setDinnerAfterBegin(table.getDinnerAfterBegin());
        entity.setDinnerAfterEnd(table.getDinnerAfterEnd());

        entity.setSleepBeforeBegin(table.getSleepBeforeBegin());
        entity.setSleepBeforeEnd(table.getSleepBeforeEnd());

        entity.setMidNightBegin(table.getMidNightBegin());
        entity.setMidNightEnd(table.getMidNightEnd());

        return entity;
    }


    /**
     * Builds a detached carrier for update(id); any limit left at 0.0 is not written to the stored
     * row.
     */
    private TableGluCriterion GluCriterionParamsToTable(UpdateBldGlucoseCriterionParams params) {

        TableGluCriterion table = new TableGluCriterion();

        table.setAccount(params.getId());

        table.setBreakfastBeforeBegin(params.getBreakfastBeforeBegin());
        table.setBreakfastBeforeEnd(params.getBreakfastBeforeEnd());

        table.setBreakfastAfterBegin(params.getBreakfastAfterBegin());
        table.setBreakfastAfterEnd(params.getBreakfastAfterEnd());

        table.setLunchBeforeBegin(params.getLunchBeforeBegin());
        table.setLunchBeforeEnd(params.getLunchBeforeEnd());

        table.setLunchAfterBegin(params.getLunchAfterBegin());
        table.setLunchAfterEnd(params.getLunchAfterEnd());

        table.setDinnerBeforeBegin(params.getDinnerBeforeBegin());
        table.setDinnerBeforeEnd(params.getDinnerBeforeEnd());

        table.setDinnerAfterBegin(params.getDinnerAfterBegin());
        table.setDinnerAfterEnd(params.getDinnerAfterEnd());

        table.setSleepBeforeBegin(params.getSleepBeforeBegin());
        table.setSleepBeforeEnd(params.getSleepBeforeEnd());

        table.setMidNightBegin(params.getMidNightBegin());
        table.setMidNightEnd(params.getMidNightEnd());

        return table;
    }


    /**
     * Performs the same lookup-or-create as getGluCriterion but returns the row itself for the
     * warning helpers. Reading a list for a new account therefore also saves a default criterion.
     */
    private TableGluCriterion getInnerGluCriterion(String account) {


        TableGluCriterion tableGluCriterion = LitePal.where("account = ? ", account).findFirst(TableGluCriterion.class);

        if (null == tableGluCriterion){
            tableGluCriterion = buildDefaultGluCriterion(account);
            tableGluCriterion.save();
        }

        return tableGluCriterion;

    }


    /**
     * The band edges are shared: 139, 159 and 179 for systolic, 89, 99 and 109 for diastolic.
     * Since getBpWarningStatus tests > start and <= end, a systolic of 159 is mild and 160 is
     * medium, so the bands do not overlap. Heavy has only a start and low has only an end.
     */
    private TableBpCriterion buildDefaultBpCriterion(String account) {

        TableBpCriterion result = new TableBpCriterion();

        result.setAccount(account);

        result.setLittleHighSystolicStart(139);
        result.setLittleHighSystolicEnd(159);

        result.setLittleHighDiastolicStart(89);
        result.setLittleHighDiastolicEnd(99);

        result.setMediumHighSystolicStart(159);
        result.setMediumHighSystolicEnd(179);

        result.setMediumHighDiastolicStart(99);
        result.setMediumHighDiastolicEnd(109);

        result.setHeavyHighSystolicStart(179);
        result.setHeavyHighDiastolicStart(109);

        result.setLittleLowSystolicEnd(89);
        result.setLittleLowDiastolicEnd(59);

        return result;

    }


    /**
     * Copies the twelve thresholds one to one and carries the account as the entity id.
     */
    private BpCriterionEntity BpCriterionTableToEntity(TableBpCriterion table) {

        BpCriterionEntity bpCriterionEntity = new BpCriterionEntity();

        bpCriterionEntity.setId(table.getAccount());

        // 轻度高血压
        bpCriterionEntity.setLittleHighSystolicStart(table.getLittleHighSystolicStart());
        bpCriterionEntity.setLittleHighSystolicEnd(table.getLittleHighSystolicEnd());
        bpCriterionEntity.setLittleHighDiastolicStart(table.getLittleHighDiastolicStart());
        bpCriterionEntity.setLittleHighDiastolicEnd(table.getLittleHighDiastolicEnd());

        // 中度高血压
        bpCriterionEntity.setMediumHighSystolicStart(table.getMediumHighSystolicStart());
        bpCriterionEntity.setMediumHighSystolicEnd(table.getMediumHighSystolicEnd());
        bpCriterionEntity.setMediumHighDiastolicStart(table.getMediumHighDiastolicStart());
        bpCriterionEntity.setMediumHighDiastolicEnd(table.getMediumHighDiastolicEnd());

        // 重度高血压
        bpCriterionEntity.setHeavyHighSystolicStart(table.getHeavyHighSystolicStart());
        bpCriterionEntity.setHeavyHighDiastolicStart(table.getHeavyHighDiastolicStart());

        // 低血压
        bpCriterionEntity.setLittleLowSystolicEnd(table.getLittleLowSystolicEnd());
        bpCriterionEntity.setLittleLowDiastolicEnd(table.getLittleLowDiastolicEnd());

        return bpCriterionEntity;

    }

    /**
     * Each of the twelve threshold keys must be present and numeric, because Integer.parseInt
     * throws NumberFormatException on null or on text such as "14o". The account key is copied
     * without any check.
     */
    private TableBpCriterion BpCriterionParamsToTable(HashMap<String, String> params) {

        TableBpCriterion tableBpCriterion = new TableBpCriterion();

        tableBpCriterion.setAccount(params.get("account"));

        // 轻度高血压
        tableBpCriterion.setLittleHighSystolicStart(
                Integer.parseInt(params.get("littleHighSystolicStart")
            ) );
        tableBpCriterion.setLittleHighSystolicEnd(
                Integer.parseInt(params.get("littleHighSystolicEnd")
                ));

        tableBpCriterion.setLittleHighDiastolicStart(
                Integer.parseInt(params.get("littleHighDiastolicStart")
                ));
        tableBpCriterion.setLittleHighDiastolicEnd(
                Integer.parseInt(params.get("littleHighDiastolicEnd")
                ));

        // 中度高血压
        tableBpCriterion.setMediumHighSystolicStart(
                Integer.parseInt(params.get("mediumHighSystolicStart")
                ));
        tableBpCriterion.setMediumHighSystolicEnd(
                Integer.parseInt(params.get("mediumHighSystolicEnd")
                ));

        tableBpCriterion.setMediumHighDiastolicStart(
                Integer.parseInt(params.get("mediumHighDiastolicStart")
                ));
        tableBpCriterion.setMediumHighDiastolicEnd(
                Integer.parseInt(params.get("mediumHighDiastolicEnd")
                ));

        // 重度高血压
        tableBpCriterion.setHeavyHighSystolicStart(
                Integer.parseInt(params.get("heavyHighSystolicStart")
                ));
        tableBpCriterion.setHeavyHighDiastolicStart(
                Integer.parseInt(params.get("heavyHighDiastolicStart")
                ));

        // 低血压
        tableBpCriterion.setLittleLowSystolicEnd(
                Integer.parseInt(params.get("littleLowSystolicEnd")
                ));

        tableBpCriterion.setLittleLowDiastolicEnd(
                Integer.parseInt(params.get("littleLowDiastolicEnd")
                ));

        return tableBpCriterion;
    }



    /**
     * Uses the same lookup-or-create as getBpCriterion, returning the row for getBpWarningStatus;
     * a first range read therefore persists the default thresholds.
     */
    private TableBpCriterion getInnerBpCriterion(String account) {

        TableBpCriterion tableBpCriterion = LitePal.where("account = ? ", account).findFirst(TableBpCriterion.class);

        if (null == tableBpCriterion){
            tableBpCriterion = buildDefaultBpCriterion(account);
            tableBpCriterion.save();
        }

        return tableBpCriterion;
    }


    /**
     * Reduces measureTime to its yyyy-MM-dd date and then either adds the reading to the last day
     * group when the dates match or opens a new group. Groups follow the query's order, and each
     * one keeps its records in that same order.
     */
    private void addGluDataTableToGluDataList(List<BSugarDataEntity> sugarList, TableGluData table) {

        Log.e(TAG, ">>>addGluDataTableToGluDataList");

        String measureDate;
        SimpleDateFormat dateFmt = new SimpleDateFormat("yyyy-MM-dd");
        Date theDate = ZTimeTool.string2Date(table.getMeasureTime());
        measureDate = ZTimeTool.date2String(theDate, dateFmt);

        // With an empty list, the first reading always opens the first group.
        if ( 0 == sugarList.size() ){

            BSugarDataEntity entity = new BSugarDataEntity(1);
            entity.setMeasureDate(measureDate);

            List<BSugarDataEntity.TodayRecordsBean> recordsBeanList = new ArrayList<>();
            entity.setTodayRecords( recordsBeanList );
            recordsBeanList.add(
                    GluDataTableToTodayRecordsBean(table)
            );
            sugarList.add(entity);
            return;

        }

        BSugarDataEntity entity = sugarList.get(sugarList.size()-1);

        // Only the most recent group is compared, which is why the caller's newest-first ordering
        // is required.
        if (  measureDate.equals(entity.getMeasureDate() ) ){
            entity.getTodayRecords().add( GluDataTableToTodayRecordsBean(table) );
        }else {

            BSugarDataEntity newEntity = new BSugarDataEntity(1);
            newEntity.setMeasureDate(measureDate);
            List<BSugarDataEntity.TodayRecordsBean> list = new ArrayList<>();
            newEntity.setTodayRecords( list );
            list.add(
                    GluDataTableToTodayRecordsBean(table)
            );
            sugarList.add(newEntity);

        }
    }

    /**
     * Splits measureTime into separate date and time strings and attaches the warning level from
     * getWarningStatus, which needs mGluCriterion to be set for the same account beforehand.
     */
    private BSugarDataEntity.TodayRecordsBean GluDataTableToTodayRecordsBean(TableGluData table) {

        BSugarDataEntity.TodayRecordsBean result = new BSugarDataEntity.TodayRecordsBean( 0 );

        result.setValue( table.getValue() );
        result.setChecktime( table.getCheckTime() );

        Date tableDate = ZTimeTool.string2Date( table.getMeasureTime() );
        String dateStr = ZTimeTool.date2String(tableDate, new SimpleDateFormat("yyyy-MM-dd"));
        String timeStr = ZTimeTool.date2String(tableDate, new SimpleDateFormat("HH:mm:ss"));

        result.setMeasureDate(dateStr);
        result.setMeasureTime(timeStr);

        // 生成异常状态
        result.setWarningStatus( getWarningStatus(table.getCheckTime(), table.getValue()));

        return result;
    }


    /**
     * Builds the same fields as GluDataTableToTodayRecordsBean, but into a chart entity; it has
     * the same dependency on mGluCriterion.
     */
    private BGChartLineDataEntity GluDataTableToChartDataEntity(TableGluData table) {

        BGChartLineDataEntity result = new BGChartLineDataEntity( );

        result.setValue( table.getValue() );
        result.setChecktime( table.getCheckTime() );

        Date tableDate = ZTimeTool.string2Date( table.getMeasureTime() );
        String dateStr = ZTimeTool.date2String(tableDate, new SimpleDateFormat("yyyy-MM-dd"));
        String timeStr = ZTimeTool.date2String(tableDate, new SimpleDateFormat("HH:mm:ss"));

        result.setMeasureDate(dateStr);
        result.setMeasureTime(timeStr);

        // 生成异常状态
        result.setWarningStatus( getWarningStatus(table.getCheckTime(), table.getValue()));

        return result;

    }


    /**
     * Scans the kept points one by one and compares dates only. Check time is ignored, so a day
     * keeps a single point even when it has readings from several meal windows. The work grows
     * with the number of kept points times the number of rows.
     */
    private boolean isAddGluChartDataEntity(List<BGChartLineDataEntity> chartList, BGChartLineDataEntity itemChartEntity) {

        int size = chartList.size();

        for (int i=0; i< size; i++){

            BGChartLineDataEntity addedChartLineDataEntity = chartList.get(i);

            String addDate = itemChartEntity.getMeasureDate();
            String addedDataDate = addedChartLineDataEntity.getMeasureDate();

            if (addedDataDate.equals(addDate)){
                return false;
            }

        }
        return true;
    }


    /**
     * Maps check-time codes 1 to 8 to the before- and after-meal windows for breakfast, lunch and
     * dinner, then the before-sleep window, then midnight. It returns 0 inside [begin, end], 1
     * below begin and 2 above end. With the defaults, code 2 and value 10.2 exceed 9.4 and give 2,
     * while value 6.7 equals begin and gives 0.
     */
    private int getWarningStatus(int checkTime, double value) {

        int warningStatus = 0;

        double limitBegin = 0.0;
        double limitEnd = 0.0;

        if (1 == checkTime){
            limitBegin = mGluCriterion.getBreakfastBeforeBegin();
            limitEnd = mGluCriterion.getBreakfastBeforeEnd();
        }else if (2 == checkTime){
            limitBegin = mGluCriterion.getBreakfastAfterBegin();
            limitEnd = mGluCriterion.getBreakfastAfterEnd();
        }else if (3 == checkTime){
            limitBegin = mGluCriterion.getLunchBeforeBegin();
            limitEnd = mGluCriterion.getLunchBeforeEnd();
        }else if (4 == checkTime){
            limitBegin = mGluCriterion.getLunchAfterBegin();
            limitEnd = mGluCriterion.getLunchAfterEnd();
        }else if (5 == checkTime){
            limitBegin = mGluCriterion.getDinnerBeforeBegin();
            limitEnd = mGluCriterion.getDinnerBeforeEnd();
        }else if (6 == checkTime){
            limitBegin = mGluCriterion.getDinnerAfterBegin();
            limitEnd = mGluCriterion.getDinnerAfterEnd();
        }else if (7 == checkTime){
            limitBegin = mGluCriterion.getSleepBeforeBegin();
            limitEnd = mGluCriterion.getSleepBeforeEnd();
        }else if (8 == checkTime){
            limitBegin = mGluCriterion.getMidNightBegin();
            limitEnd = mGluCriterion.getMidNightEnd();
        }

        // For a code outside 1 to 8 both limits stay at 0.0, so any positive value reports 2 and
        // only exactly 0.0 reports 0.
        if (value < limitBegin){
            warningStatus = 1;
        }else if (value > limitEnd){
            warningStatus = 2;
        }

        return warningStatus;
    }


    /**
     * Groups readings by day exactly as addGluDataTableToGluDataList does, comparing each reading
     * only with the last group, so the same ordering rule applies.
     */
    private void addBpDataTableToBpDataList(List<BpDataEntity> dataList, TableBpData table) {

        Log.e(TAG, ">>>addBpDataTableToBpDataList" );

        String measureDate;
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
        Date theDate = ZTimeTool.string2Date(table.getMeasureTime());
        measureDate = ZTimeTool.date2String(theDate, fmt);

        if ( 0 == dataList.size() ){
            BpDataEntity entity = new BpDataEntity(1);
            entity.setMeasureDate(measureDate);

            List<BpDataEntity.TodayRecordsBean> todayRecordsBeanList = new ArrayList<>();
            entity.setTodayRecords(todayRecordsBeanList);
            todayRecordsBeanList.add( BpDataTableToTodayRecordsBean(table) );

            dataList.add(entity);

            return;
        }

        BpDataEntity entity = dataList.get(dataList.size() -1 );

        if ( measureDate.equals( entity.getMeasureDate() ) ){

            entity.getTodayRecords().add( BpDataTableToTodayRecordsBean( table ) );

        }else {

            BpDataEntity newEntity = new BpDataEntity(1);
            newEntity.setMeasureDate(measureDate);
            List<BpDataEntity.TodayRecordsBean> list = new ArrayList<>();
            newEntity.setTodayRecords(list);
            list.add( BpDataTableToTodayRecordsBean( table ) );
            dataList.add(newEntity);

        }
    }



    /**
     * Copies the three pressures and the split date and time, then attaches the level from
     * getBpWarningStatus, which needs mBpCriterion to be set first.
     */
    private BpDataEntity.TodayRecordsBean BpDataTableToTodayRecordsBean(TableBpData table) {

        BpDataEntity.TodayRecordsBean result = new BpDataEntity.TodayRecordsBean(0);

        result.setHeartRate(table.getHeartRate());
        result.setSystolicPressure(table.getSystolicPressure());
        result.setDiastolicPressure(table.getDiastolicPressure());
        Date tableDate = ZTimeTool.string2Date(table.getMeasureTime());
        String dateStr = ZTimeTool.date2String(tableDate, new SimpleDateFormat("yyyy-MM-dd"));
        String timeStr = ZTimeTool.date2String(tableDate, new SimpleDateFormat("HH:mm:ss"));
        result.setMeasureDate(dateStr);
        result.setMeasureTime(timeStr);
        result.setWarningStatus(getBpWarningStatus(table.getSystolicPressure(), table.getDiastolicPressure()));

        return result;

    }


    /**
     * The checks run in the order low, heavy, medium, mild, and the first match wins; each check
     * can be met by either pressure alone. With the defaults, 185/70 gives 4, 150/85 gives 2
     * because 150 lies above 139 and at most 159, and 120/80 gives 0.
     */
    private int getBpWarningStatus(int systolicPressure, int diastolicPressure){

        int warningStatus = 0 ;

        // Low is tested first and uses <=, so it beats every high band: 200/55 gives 1 because 55
        // is at or below the diastolic low limit of 59.
        if (systolicPressure <= mBpCriterion.getLittleLowSystolicEnd()
            ||
                diastolicPressure <= mBpCriterion.getLittleLowDiastolicEnd() ){

            warningStatus = 1;

        }else if (
                (systolicPressure > mBpCriterion.getHeavyHighSystolicStart()
                || diastolicPressure > mBpCriterion.getHeavyHighDiastolicStart() ))
        {

            //重度高血压
            warningStatus = 4;
        }else if( (systolicPressure > mBpCriterion.getMediumHighSystolicStart()
                && systolicPressure <= mBpCriterion.getMediumHighSystolicEnd() )
            ||
                (diastolicPressure > mBpCriterion.getMediumHighDiastolicStart()
                && diastolicPressure <= mBpCriterion.getMediumHighDiastolicEnd() )){

            //中度高血压
            warningStatus = 3;
        }else if( (systolicPressure > mBpCriterion.getLittleHighSystolicStart()
                        && systolicPressure <= mBpCriterion.getLittleHighSystolicEnd() )
                ||
                (
                        diastolicPressure > mBpCriterion.getLittleHighDiastolicStart()
                        && diastolicPressure <= mBpCriterion.getLittleHighDiastolicEnd()
                )){

            //轻度高血压
            warningStatus = 2;

        }

        return warningStatus;

    }


    /**
     * Builds the chart entity the same way BpDataTableToTodayRecordsBean builds a list record,
     * including the warning level.
     */
    private BpChartLineDataEntity BpDataTableToBpChartDataEntity(TableBpData table) {

        BpChartLineDataEntity result = new BpChartLineDataEntity( );

        result.setHeartRate(table.getHeartRate());
        result.setSystolicPressure(table.getSystolicPressure());
        result.setDiastolicPressure(table.getDiastolicPressure());
        Date tableDate = ZTimeTool.string2Date(table.getMeasureTime());
        String dateStr = ZTimeTool.date2String(tableDate, new SimpleDateFormat("yyyy-MM-dd"));
        String timeStr = ZTimeTool.date2String(tableDate, new SimpleDateFormat("HH:mm:ss"));
        result.setMeasureDate(dateStr);
        result.setMeasureTime(timeStr);
        result.setWarningStatus(getBpWarningStatus(table.getSystolicPressure(), table.getDiastolicPressure()));


        return result;

    }


    /**
     * Keeps only the first entity for each date; given newest-first input, that is the day's
     * latest reading.
     */
    private boolean isAddBpChartDataEntity(List<BpChartLineDataEntity> chartList, BpChartLineDataEntity itemChartEntity) {

        int size = chartList.size();
        for (int i =0 ; i< size; i++){
            BpChartLineDataEntity lineEntity = chartList.get(i);

            String addDate = itemChartEntity.getMeasureDate();
            String addedDataDate = lineEntity.getMeasureDate();

            if (addedDataDate.equals(addDate)){
                return false;
            }

        }

        return true;

    }


    /**
     * Groups temperature readings by day in query order and opens a new group whenever the date
     * differs from the last group.
     */
    private void addTempDataTableToTempDataList(List<TempDataEntity> dataList, TableTempData table) {

        Log.e(TAG, ">>>addTempDataTableToTempDataList" );

        String measureDate;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date theDate = ZTimeTool.string2Date(table.getMeasureTime());
        measureDate = ZTimeTool.date2String(theDate, dateFormat);

        if ( 0 == dataList.size() ){
            TempDataEntity tempDataEntity = new TempDataEntity(1);
            tempDataEntity.setMeasureDate(measureDate);
            List<TempDataEntity.TodayRecordsBean> recordsBeanList = new ArrayList<>();
            tempDataEntity.setTodayRecords(recordsBeanList);
            recordsBeanList.add(TempDataTableToTodayRecordsBean(table));

            dataList.add(tempDataEntity);

            return;

        }

        TempDataEntity tempDataEntity = dataList.get(dataList.size() - 1);

        if ( measureDate.equals( tempDataEntity.getMeasureDate() ) ){

            tempDataEntity.getTodayRecords().add( TempDataTableToTodayRecordsBean( table ) );

        }else {
            TempDataEntity newEntity = new TempDataEntity(1);
            newEntity.setMeasureDate(measureDate);
            List<TempDataEntity.TodayRecordsBean> todayRecordsBeanList = new ArrayList<>();
            newEntity.setTodayRecords(todayRecordsBeanList);
            todayRecordsBeanList.add( TempDataTableToTodayRecordsBean(table));
            dataList.add(newEntity);
        }

    }


    /**
     * Copies the value and the split date and time, and takes the warning level from the fixed
     * bands in getTempWarningStatus.
     */
    private TempDataEntity.TodayRecordsBean TempDataTableToTodayRecordsBean(TableTempData table) {

        TempDataEntity.TodayRecordsBean result = new TempDataEntity.TodayRecordsBean(0 );

        result.setValue(table.getValue());

        Date tableDate = ZTimeTool.string2Date(table.getMeasureTime());
        String dateStr = ZTimeTool.date2String(tableDate, new SimpleDateFormat("yyyy-MM-dd"));
        String timeStr = ZTimeTool.date2String(tableDate, new SimpleDateFormat("HH:mm:ss"));
        result.setMeasureDate(dateStr);
        result.setMeasureTime(timeStr);
        result.setWarningStatus(getTempWarningStatus(table.getValue()));

        return result;
    }


    /**
     * Builds the chart-point version of a temperature reading. isAddTempChartDataEntity later
     * reads its date and time strings to find duplicate hours.
     */
    private TempChartLineDataEntity TempDataTableToTempChartDataEntity(TableTempData table) {

        TempChartLineDataEntity chartLineDataEntity = new TempChartLineDataEntity();

        chartLineDataEntity.setValue(table.getValue());

        Date tableDate = ZTimeTool.string2Date(table.getMeasureTime());
        String dateStr = ZTimeTool.date2String(tableDate, new SimpleDateFormat("yyyy-MM-dd"));
        String timeStr = ZTimeTool.date2String(tableDate, new SimpleDateFormat("HH:mm:ss"));
        chartLineDataEntity.setMeasureDate(dateStr);
        chartLineDataEntity.setMeasureTime(timeStr);
        chartLineDataEntity.setWarningStatus(getTempWarningStatus(table.getValue()));

        return chartLineDataEntity;


    }


    // 同一天同一小时内只保留一个点
    private boolean isAddTempChartDataEntity(List<TempChartLineDataEntity> chartList, String measureTime) {

        // Kept entities are compared using their stored date and the hour of their time string, so
        // the list must hold only entities built by TempDataTableToTempChartDataEntity, whose time
        // strings are HH:mm:ss.
        Log.e(TAG, ">>>isAddTempChartDataEntity" );

        Date tableDate = ZTimeTool.string2Date(measureTime);
        String dateStr = ZTimeTool.date2String(tableDate, new SimpleDateFormat("yyyy-MM-dd"));
        String timeStr = ZTimeTool.date2String(tableDate, new SimpleDateFormat("HH:mm:ss"));

        Log.e(TAG, "dateString = " + dateStr);
        Log.e(TAG, "timeString = " + timeStr);

        // The hour of the candidate is computed once; for each kept point, the hour is parsed
        // again from its time string.
        int currentHour = getHourOfTimeString( timeStr) ;

        for (int i=0 ; i< chartList.size(); i++){
            TempChartLineDataEntity entity = chartList.get(i);
            String addDate = entity.getMeasureDate();
            int addedDateHour = getHourOfTimeString( entity.getMeasureTime() );

            if ( addDate.equals(dateStr) && currentHour == addedDateHour){
                return false;
            }

        }

        return true;
    }


    private int getHourOfTimeString(String timeString) {

        // Prefixes a fixed date string so the HH:mm:ss text has the same date-time shape that
        // string2Date is given elsewhere.
        Date parseTime = ZTimeTool.string2Date( "1970-01-01 " +timeString );

        // HOUR_OF_DAY is read from a Calendar in the default time zone and lies between 0 and 23;
        // "08:15:00" gives 8.
        Calendar aCal = Calendar.getInstance();
        aCal.setTime(parseTime);
        return aCal.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Bands are fixed: below 36 gives 1, 36 up to but not including 37.3 gives 0, 37.3 through
     * 38.0 gives 2, above 38.0 through 39.0 gives 3, and above 39.0 gives 4. So 38.0 gives 2 and
     * 38.05 gives 3.
     */
    private int getTempWarningStatus(double value) {

        int warningStatus = 0;

        if (value < 36){
            warningStatus = 1;
        }else if (value >= 37.3 && value <= 38.0){
            warningStatus = 2;
        }else if (value > 38.0 && value <= 39.0 ){
            warningStatus = 3;
        }else if (value > 39.0){
            warningStatus = 4;
        }

        return warningStatus;
    }


}
