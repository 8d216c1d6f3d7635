/*
 * Builds the HTTP stack once per process: an OkHttp client with three interceptors and fixed
 * timeouts, then Retrofit on AppConfig.API_SERVER_URL with Gson number adapters, then two service
 * objects. The private constructor fills the static fields in order, and the client comes first
 * because Retrofit is built with it. Callers reach a service through
 * getInstance().getApiService().
 */
package com.quaridor.health.http;

import com.quaridor.health.ApiService;
import com.quaridor.health.AppConfig;
import com.quaridor.health.LocalApiService;
import com.quaridor.health.http.common.ListTConverterFactory;
import com.quaridor.health.http.common.NullOnEmptyConverterFactory;
import com.quaridor.health.http.common.gson.DoubleTypeAdapter;
import com.quaridor.health.http.common.gson.FloatTypeAdapter;
import com.quaridor.health.http.common.gson.IntegerTypeAdapter;
import com.quaridor.health.http.common.gson.LongTypeAdapter;
import com.quaridor.health.utils.ZLog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static OkHttpClient mOkHttpClient;

    private static Retrofit mRetrofit;

    private static ApiService mApiService;

    private static LocalApiService mLocalService;

    /**
     * Returns the LocalApiService made in the constructor, not the Retrofit proxy held in
     * mApiService, so calls through this getter go to that local object.
     */
    public ApiService getApiService() {
        return mLocalService;
    }

    /**
     * The holder's field is set when the holder class is first initialised, which the JVM locks,
     * so concurrent first calls still build only one instance.
     */
    public static ApiClient getInstance() {

        return SingletonHolder.INSTANCE;
    }

    private HttpLoggingInterceptor.Logger logger = new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {

            ZLog.e("OkHttp", message);
        }
    };

    private ApiClient() {

        initOkHttpClient();

        ZLog.e("API_SERVER_URL", AppConfig.API_SERVER_URL);

        // Retrofit asks converter factories in the order they were added, so
        // NullOnEmptyConverterFactory is consulted before the Gson converter.
        mRetrofit = new Retrofit.Builder().baseUrl(AppConfig.API_SERVER_URL)
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(buildGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//使用Rxjava返回call对象
                .addConverterFactory(ListTConverterFactory.create())

                .client(mOkHttpClient).build();

        mApiService = mRetrofit.create(ApiService.class);

        mLocalService = new LocalApiService();

    }

    private void initOkHttpClient() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Application interceptors run in the order they are added, so the logging interceptor
        // added last sees the request after the header rewrite.
        builder.addInterceptor(new NoNetworkInterceptor());

        builder.addInterceptor(new AppendHeaderParamInterceptor());

//        log

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(logger);

        // BODY level logs the full headers and body of every request and response through ZLog.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(loggingInterceptor);

        builder.connectTimeout(AppConfig.CONNECTTIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(AppConfig.READTIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(AppConfig.WRITETIMEOUT, TimeUnit.SECONDS);
        // A failed connection is reported to the caller rather than retried.
        builder.retryOnConnectionFailure(false);

        mOkHttpClient = builder.build();

    }

    /**
     * Adapters are registered for both boxed and primitive types because Gson matches
     * registrations by exact type; without the primitive entries, int fields would skip
     * IntegerTypeAdapter. serializeNulls writes null fields as JSON null instead of leaving them
     * out.
     */
    private Gson buildGson() {
        return new GsonBuilder()
                .registerTypeAdapter(Integer.class, new IntegerTypeAdapter())
                .registerTypeAdapter(int.class, new IntegerTypeAdapter())
                .registerTypeAdapter(Double.class, new DoubleTypeAdapter())
                .registerTypeAdapter(double.class, new DoubleTypeAdapter())
                .registerTypeAdapter(Long.class, new LongTypeAdapter())
                .registerTypeAdapter(long.class, new LongTypeAdapter())
                .registerTypeAdapter(Float.class, new FloatTypeAdapter())
                .registerTypeAdapter(float.class, new FloatTypeAdapter())
                .serializeNulls().create();
    }

    private static class SingletonHolder {

        private static final ApiClient INSTANCE = new ApiClient();
    }
}
