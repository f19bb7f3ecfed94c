/*
 * Builds Retrofit ApiService instances with Gson conversion and caches one per resolved base URL,
 * so getters whose HostConfig keys resolve to the same host share one service. Callers take a
 * service from a named getter, build a Call from it and pass the Call to executeNetWork.
 * executeNetWork enqueues the call and hands the body to ResultCallBack.onSuccess with the
 * caller's flag and type, or an error text to onError. The lazily created singleton holds the
 * cache for the life of the process.
 */
package com.solvero.zhumadian.local_utils;

import android.util.Log;

import com.solvero.zhumadian.base.ResultCallBack;
import com.solvero.zhumadian.config.HostConfig;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Hands out the Retrofit services on the hosts of HostConfig and runs their calls, reporting the
 * parsed bean with the caller's flag and type.
 */
public class NetManagerUtil {
    private static final String TAG = "NetManagerUtil";
    /**
     * Created on first use, under the class lock, in getNetManager.
     */
    private static NetManagerUtil netManager;
    /**
     * Keyed by the resolved host string rather than the host key, so two keys that point at one
     * host share a service.
     */
    private final Map<String, ApiService> services = new HashMap<>();

    public static synchronized NetManagerUtil getNetManager() {
        if (netManager == null) {
            netManager = new NetManagerUtil();
        }
        return netManager;
    }

    /**
     * Synchronized because the HashMap is both read and filled here; the description only goes to
     * the log. Retrofit rejects a base URL whose path does not end in '/'.
     */
    private synchronized ApiService service(String hostKey, String description) {
        Log.d(TAG, description);
        String host = HostConfig.getInstance().getHost(hostKey);
        ApiService service = services.get(host);
        if (service == null) {
            service = new Retrofit.Builder().baseUrl(host)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build().create(ApiService.class);
            services.put(host, service);
        }
        return service;
    }

    /**
     * Asynchronous: this returns before the answer arrives, and the callbacks run on Retrofit's
     * callback executor (the main thread on Android by default), not on the caller's thread.
     */
    public <T> void executeNetWork(Call<T> call, ResultCallBack back, int flag, int type) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // A null body covers both non-2xx answers and empty successful ones. Both go to
                // onError as, for example, "HTTP 404", with the flag passed through and the type
                // dropped.
                if (response.body() != null) {
                    back.onSuccess(response.body(), flag, type);
                } else {
                    back.onError("HTTP " + response.code(), flag);
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // String.valueOf turns a null exception message into the text "null" rather than
                // passing null on.
                back.onError(String.valueOf(t.getMessage()), flag);
            }
        });
    }

    /**
     * Every getter below except getCCWeatherService resolves API_HOST and so returns the same
     * cached instance; the names only label the log line.
     */
    public ApiService getCCHomeBannerService(String description) {
        return service("API_HOST", description);
    }

    public ApiService getCCHomeNewsService(String description) {
        return service("API_HOST", description);
    }

    public ApiService getNews_Host(String description) {
        return service("API_HOST", description);
    }

    public ApiService getLiveStreaming(String description) {
        return service("API_HOST", description);
    }

    public ApiService getHomeLiveService(String description) {
        return service("API_HOST", description);
    }

    public ApiService getCityCardService(String description) {
        return service("API_HOST", description);
    }

    /**
     * The only getter on WEATHER_HOST. It gives a separate service unless both keys resolve to the
     * same host.
     */
    public ApiService getCCWeatherService(String description) {
        return service("WEATHER_HOST", description);
    }

    public ApiService getszrt(String description) {
        return service("API_HOST", description);
    }

    public ApiService getCardService(String description) {
        return service("API_HOST", description);
    }

    public ApiService getNewsData(String description) {
        return service("API_HOST", description);
    }

    public ApiService getTourismService(String description) {
        return service("API_HOST", description);
    }

    public ApiService getUserService(String description) {
        return service("API_HOST", description);
    }
}
