/*
 * Declares a Retrofit POST to updateInstallationSource/ with an UpdateInstallationSourceQuery body
 * and a PostUpdateInstallatoinSourceResponse reply; calling callService only builds the Call,
 * which must still be executed or enqueued.
 */
package com.dorvalia.apis.post;

import com.models.postUpdateInstallationSource.PostUpdateInstallatoinSourceResponse;
import com.dorvalia.queries.post.UpdateInstallationSourceQuery;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PostUpdateInstallationSourceAPI {
    @POST("updateInstallationSource/")
    Call<PostUpdateInstallatoinSourceResponse> callService(@Body UpdateInstallationSourceQuery updateInstallationSourceQuery);
}
