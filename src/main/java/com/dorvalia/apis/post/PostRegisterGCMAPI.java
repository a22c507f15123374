/*
 * Declares a Retrofit POST to registerGCM/ that sends a RegisterGCMQuery as the request body and
 * reads the reply as a BaseResponse.
 */
package com.dorvalia.apis.post;

import com.models.BaseResponse;
import com.dorvalia.queries.post.RegisterGCMQuery;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Query to register gcm for Notifications
 *
 */
public interface PostRegisterGCMAPI {
    @POST("registerGCM/")
    Call<BaseResponse> callService(@Body RegisterGCMQuery requestBody);
}
