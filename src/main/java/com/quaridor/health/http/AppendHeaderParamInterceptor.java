/*
 * Rewrites each outgoing request's headers. User-Agent is replaced by the http.agent system
 * property with control and non-ASCII characters escaped, and Connection: close is added when
 * ZDataTool.isNullString(path) is false. If building the new request throws, the error is logged
 * and null is returned instead of a response.
 */
package com.quaridor.health.http;

import com.quaridor.health.utils.ZDataTool;
import com.quaridor.health.utils.ZLog;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 拦截器
 */
public class AppendHeaderParamInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = null;
        try {
            Request originalRequest = chain.request();
            HttpUrl url = originalRequest.url();
            String path = url.url().getPath();

            Request.Builder requestBuilder = originalRequest.newBuilder();
            Headers.Builder headersBuilder = originalRequest.headers().newBuilder();
            // Calling removeAll before add leaves exactly one User-Agent header.
            headersBuilder.removeAll("User-Agent").add("User-Agent",getUserAgent());
            if (!ZDataTool.isNullString(path)) {
                headersBuilder.add("Connection", "close");
            }
            Headers headers = headersBuilder.build();
            requestBuilder.headers(headers);
            request = requestBuilder.build();
        } catch (Exception e) {
            ZLog.e("zdw",e.toString());
        }
        if (request == null) {
            return null;
        }
        return chain.proceed(request);
    }

    private static String getUserAgent() {
        // If http.agent is unset, this is null and length() throws; intercept catches that and
        // returns null.
        String userAgent = System.getProperty("http.agent");
        StringBuffer sb = new StringBuffer();
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
