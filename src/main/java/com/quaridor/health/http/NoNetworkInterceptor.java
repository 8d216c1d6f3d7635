/*
 * Rebuilds each request with a copy of its own headers and passes it on with the same content. If
 * the rebuild throws, the stack trace is printed and null is returned instead of a response.
 */
package com.quaridor.health.http;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 拦截器
 */
public class NoNetworkInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = null;
        try {
            Request originalRequest = chain.request();
            Request.Builder requestBuilder = originalRequest.newBuilder();
            Headers headers = originalRequest.headers().newBuilder().build();
            requestBuilder.headers(headers);
            request = requestBuilder.build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (request == null) {
            return null;
        }
        return chain.proceed(request);
    }
}
