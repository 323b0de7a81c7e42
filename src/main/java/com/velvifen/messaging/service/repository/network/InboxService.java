/*
 * Retrofit interface for the inbox: two paged GETs on chat/inbox, a POST to chat/user/open, and
 * two DELETEs with JSON bodies. One DELETE is for one-to-one threads and the other goes to
 * groupchat/leave. Each call returns an RxJava stream that sends nothing until subscribed and
 * turns a non-2xx reply into an error.
 */
package com.velvifen.messaging.service.repository.network;

import com.velvifen.messaging.service.model.request.DeleteConversationReq;
import com.velvifen.messaging.service.model.request.OpenMessageReq;
import com.velvifen.messaging.service.model.response.InboxRes;
import com.velvifen.messaging.service.model.response.OpenMessageRes;

import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface InboxService {

    /**
     * The map's entries go out as URL query parameters, not HTTP headers, followed by
     * pagination_limit. A null timestamp is dropped from the URL.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @GET("chat/inbox")
    Observable<InboxRes> getConversations(
            @QueryMap Map<String, String> headers,
            @Query("pagination_limit") int paginationLimit,
            @Query("timestamp") Long timestamp
    );

    /**
     * Same route as getConversations but keyed by cache_timestamp; as a primitive long it is
     * always sent, so 0 goes out as cache_timestamp=0.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @GET("chat/inbox")
    Observable<InboxRes> getNewConversations(
            @QueryMap Map<String, String> headers,
            @Query("pagination_limit") int paginationLimit,
            @Query("cache_timestamp") long cacheTimestamp
    );

    /**
     * Emits one OpenMessageRes parsed from the reply, then completes.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @POST("chat/user/open")
    Observable<OpenMessageRes> openMessage(@Body OpenMessageReq openMessageReq);

    /* DELETE CONVERSATION */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @HTTP(method = "DELETE", path="chat/user/thread/delete", hasBody = true)
    Completable deleteP2pConversation(@Body DeleteConversationReq deleteConversationReq);

    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @HTTP(method = "DELETE", path="groupchat/leave", hasBody = true)
    Completable deleteGcConversation(@Body DeleteConversationReq deleteConversationReq);

}
