/*
 * Declares the app's HTTP API as a Retrofit interface: each method issues a POST to a path
 * relative to the configured base URL and returns a Flowable that emits the server's reply wrapped
 * in BaseEntity. Most calls send a string-to-string map as the JSON-style body; the criterion and
 * check-time reads instead put the user id into the path, and the two typed update calls send
 * request-parameter objects. Callers subscribe to the Flowable to run the request, since nothing
 * is sent until then.
 */
package com.quaridor.health;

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

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiService {
    /**
     * Untyped BaseEntity here means the caller only reads the wrapper's status fields, with no
     * payload type.
     */
    @POST("register")
    Flowable<BaseEntity> doRegister(@Body HashMap<String, String> params);

    /**
     * The typed wrapper carries the logged-in user's UserInfo as its payload.
     */
    @POST("login")
    Flowable<BaseEntity<UserInfo>> login(@Body HashMap<String, String> params);

    @POST("addBpData")
    Flowable<BaseEntity> addBpData(@Body HashMap<String, String> params);

    @POST("addTempData")
    Flowable<BaseEntity> addTempData(@Body HashMap<String, String> params);

    @POST("addGluData")
    Flowable<BaseEntity> addGluData(@Body HashMap<String, String> params);

    /**
     * The userId argument replaces the {userId} segment of the path, so a value of 42 posts to
     * bpcriterion/setting/get/42 with no body.
     */
    @POST("bpcriterion/setting/get/{userId}")
    Flowable<BaseEntity<BpCriterionEntity>> getBpCriterion(@Path("userId") String userId);

    @POST("bpcriterion/setting/update")
    Flowable<BaseEntity> updateBpCriterion(@Body HashMap<String, String> params);

    /**
     * The chartLine and datalist endpoints take the same kind of map body but return different
     * element types, one shaped for plotting and one for list rows.
     */
    @POST("temp/chartLine/getData")
    Flowable<BaseEntity<List<TempChartLineDataEntity>>> getTempDataForChart(@Body HashMap<String, String> params);

    @POST("temp/datalist/getData")
    Flowable<BaseEntity<List<TempDataEntity>>> getTempDataList(@Body HashMap<String, String> params);

    @POST("bp/chartLine/getData")
    Flowable<BaseEntity<List<BpChartLineDataEntity>>> getBpDataForChart(@Body HashMap<String, String> params);

    @POST("bp/datalist/getData")
    Flowable<BaseEntity<List<BpDataEntity>>> getBpDataList(@Body HashMap<String, String> params);

    /**
     * Sends a POST with no body and no parameters at all.
     */
    @POST("logout")
    Flowable<BaseEntity> logOut();

    @POST("glu/chart/getData")
    Flowable<BaseEntity<List<BGChartLineDataEntity>>> getGluDataForChart(@Body HashMap<String, String> params);

    @POST("glu/datalist/getData")
    Flowable<BaseEntity<List<BSugarDataEntity>>> getGluDataList(@Body HashMap<String, String> params);

    @POST("glucriterion/setting/get/{userId}")
    Flowable<BaseEntity<BldGlucoseCriterionEntity>> getGluCriterion(@Path("userId") String userId);

    @POST("checktime/setting/get/{userId}")
    Flowable<BaseEntity<MealTimeEntity>> getCheckTime(@Path("userId") String userId);

    /**
     * The typed parameter object is turned into the request body by whatever converter the
     * Retrofit instance was built with.
     */
    @POST("checktime/setting/update")
    Flowable<BaseEntity> updateCheckTime(@Body UpDateMealTimeParams params);

    @POST("glucriterion/setting/update")
    Flowable<BaseEntity> updateGluCriterion(@Body UpdateBldGlucoseCriterionParams params);

}
