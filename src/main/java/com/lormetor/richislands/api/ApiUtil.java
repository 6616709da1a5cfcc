/*
 * Eager singleton that creates the Api proxy through NetWorkManager on the first getApi call and
 * reuses it after that.
 */
package com.lormetor.richislands.api;

import com.company.common.net.NetWorkManager;

public class ApiUtil {


    private Api mApi;

    private static final ApiUtil ourInstance = new ApiUtil();

    public static ApiUtil getInstance() {
        return ourInstance;
    }

    private ApiUtil() {
    }

    public Api getApi(){

        if (mApi == null) {
            mApi = NetWorkManager.getRequest(Api.class);
        }

        return mApi;
    }
}
