/*
 * Declares a Retrofit GET on the feed path that emits the response body as a single String.
 */
package com.velvifen.core_lib.repository.network;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface APIClient {

    @GET("feed")
    Single<String> getString(String accessToken);
}
