/*
 * Retrofit interface for the user/notifications path. A GET fetches one page of notifications, and
 * a POST sends a notification id as JSON.
 */
package com.velvifen.notification.service.repository.network;

import com.velvifen.core_lib.models.NotificationItem;
import com.velvifen.core_lib.repository.network.model.PagedResponse;
import com.velvifen.notification.model.request.OpenNotificationReq;

import java.util.List;
import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface NotificationService {

    /**
     * Entries in the headers map are sent as query parameters, alongside pagination_limit,
     * timestamp and is_old, not as HTTP headers.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("user/notifications")
    Observable<PagedResponse<List<NotificationItem>>> getUserNotificationsList(
            @QueryMap Map<String, String> headers,
            @Query("pagination_limit") int paginationLimit,
            @Query("timestamp") long timestamp,
            @Query("is_old") boolean isOld);

    /**
     * The Completable completes without reading a response body and signals an error on a network
     * or HTTP failure.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("user/notifications")
    Completable openUserNotification(@Body OpenNotificationReq reqbody);

}
