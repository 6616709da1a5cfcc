package com.company.common.net;

import com.company.common.Constants;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit instance that every Api proxy uses.
 */
public class NetWorkManager {

    private static final NetWorkManager mInstance = new NetWorkManager();
    private static Retrofit retrofit;

    public static NetWorkManager getInstance() {
        return mInstance;
    }

    /**
     * The base URL is the system property richislands.base_url when it is set, so a run can point
     * the app at another server, and Constants.BASE_URL otherwise.
     */
    public void init() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(System.getProperty("richislands.base_url", Constants.BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static <T> T getRequest(Class<T> service) {
        return retrofit.create(service);
    }
}
