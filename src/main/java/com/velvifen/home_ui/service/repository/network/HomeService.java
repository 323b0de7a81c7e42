/*
 * Retrofit interface for two search endpoints. They take the same parameters and return the same
 * page shape as an RxJava Observable, differing only in path and item type.
 */
package com.velvifen.home_ui.service.repository.network;

import com.velvifen.home_ui.model.SearchBulletinPost;
import com.velvifen.home_ui.model.SearchShareaPost;
import com.velvifen.home_ui.service.model.response.SearchRes;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Search over the text of bulletin and community posts, paged by offset (current_length).
 */
public interface HomeService {

    @GET("bulletinboard/search")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<SearchRes<SearchBulletinPost>> doSearchPosts(@QueryMap Map<String, String> headers, @Query("is_old") boolean isOld,
                                                            @Query("pagination_limit") int paginationLimit, @Query("current_length") int currentLength,
                                                            @Query("keyword") String keyword);

    /**
     * Same parameters as doSearchPosts, sent to the community path; the hits are parsed as
     * SearchShareaPost.
     */
    @GET("sharea/search")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<SearchRes<SearchShareaPost>> doSearchSharea(@QueryMap Map<String, String> headers, @Query("is_old") boolean isOld,
                                                           @Query("pagination_limit") int paginationLimit, @Query("current_length") int currentLength,
                                                           @Query("keyword") String keyword);
}
