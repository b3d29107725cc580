package com.lordabex.salamshadi.SalamShadiStorageClasses;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client on the same backend address as the Volley requests, decoding JSON with Gson.
 */
public class ApiClient {

    public static Retrofit getApiClient() {
        return new Retrofit.Builder()
                .baseUrl(SalamShaadiStorageClass.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
