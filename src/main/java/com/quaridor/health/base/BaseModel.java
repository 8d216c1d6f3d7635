/*
 * Gives models the ApiService fetched from ApiClient.getInstance() on each call.
 */
package com.quaridor.health.base;

import com.quaridor.health.ApiService;
import com.quaridor.health.http.ApiClient;

public class BaseModel {

    protected ApiService getApiService() {
        return ApiClient.getInstance().getApiService();
    }

}
