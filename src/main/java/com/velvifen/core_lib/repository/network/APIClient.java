package com.velvifen.core_lib.repository.network;

import r.a.y;

import retrofit2.http.GET;

public interface APIClient {

    /**
     * GET on "feed", relative to the Retrofit base URL.
     */
    @GET("feed")
    y<String> getString(String accessToken);
}
