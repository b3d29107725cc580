package com.lordabex.salamshadi.SalamShadiStorageClasses;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client on the same backend address as the Volley requests, decoding JSON with Gson.
 * Its callbacks run on the main thread, since they fill views.
 */
public class ApiClient {

    public static Retrofit getApiClient() {
        return new Retrofit.Builder()
                .baseUrl(SalamShaadiStorageClass.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
