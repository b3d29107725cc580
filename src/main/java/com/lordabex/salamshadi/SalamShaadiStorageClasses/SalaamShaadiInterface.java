package com.lordabex.salamshadi.SalamShaadiStorageClasses;

import com.lordabex.salamshadi.SalamShadiStorageClasses.PagesDataPogo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The backend's operations called through Retrofit: a form POST to the base address.
 */
public interface SalaamShaadiInterface {

    @FormUrlEncoded
    @POST(".")
    Call<PagesDataPogo> readPagesData(@Field("mname") String mname, @Field("pageid") String pageId,
                                      @Field("subpageid") String subPageId, @Field("id") String id);
}
