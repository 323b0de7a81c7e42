/*
 * Retrofit interface for chat threads and group management. It covers paged message reads for
 * one-to-one and group threads, a thread-count read, and sends to chat/user/send and
 * groupchat/user/send, each route declared by two identical methods. It also covers group create,
 * rename, invite and member removal, plus a contact check. Data calls emit one parsed reply;
 * Completable calls only report success or failure. Every map parameter is added to the URL query.
 * The contact check is typed Observable<Object>, so Gson yields an untyped tree of maps, lists,
 * strings and Double numbers.
 */
package com.velvifen.messaging.service.repository.network;

import com.velvifen.contacts.service.model.response.ContactsRes;
import com.velvifen.messaging.service.model.request.AddMembersReq;
import com.velvifen.messaging.service.model.request.CreateGroupChatReq;
import com.velvifen.messaging.service.model.request.RemoveGroupChatMemberReq;
import com.velvifen.messaging.service.model.request.RenameGroupChatReq;
import com.velvifen.messaging.service.model.request.SendChatReq;
import com.velvifen.messaging.service.model.response.CreateGroupChatRes;
import com.velvifen.messaging.service.model.response.MessagesThreadRes;
import com.velvifen.messaging.service.model.response.SendChatRes;
import com.velvifen.messaging.service.model.response.ThreadCountRes;

import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MessagingService {

    /**
     * Example: groupId "g1", limit 20, a null timestamp and older true request
     * groupchat/user/messages/g1 with the map entries, then pagination_limit=20&older=true. The
     * null timestamp is omitted, and older is always sent as true or false.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @GET("groupchat/user/messages/{groupId}")
    Observable<MessagesThreadRes> getGcMessages(
            @Path("groupId") String groupId,
            @QueryMap Map<String, String> headers,
            @Query("pagination_limit") int paginationLimit,
            @Query("timestamp") Long timestamp,
            @Query("older") boolean older);

    /**
     * Same paging rules as getGcMessages; only the route and the path value, a contact id, differ.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @GET("chat/user/messages/{contactId}")
    Observable<MessagesThreadRes> getMessages(
            @Path("contactId") String contactId,
            @QueryMap Map<String, String> headers,
            @Query("pagination_limit") int paginationLimit,
            @Query("timestamp") Long timestamp,
            @Query("older") boolean older);

    /**
     * Unlike the paged reads, cache_timestamp is a primitive long and is sent even when 0.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @GET("chat/thread/{contactId}")
    Observable<ThreadCountRes> getMessagesThreadCount(
            @Path("contactId") String contactId,
            @QueryMap Map<String, String> headers,
            @Query("cache_timestamp") long cacheTimestamp
    );

    /**
     * The converter serializes the SendChatReq as the JSON body; one SendChatRes is emitted per
     * subscription.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @POST("chat/user/send")
    Observable<SendChatRes> sendChatMessage(@Body SendChatReq sendChatReq);

    /**
     * Same route, body and reply type as sendChatMessage; the two differ only in name.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @POST("chat/user/send")
    Observable<SendChatRes> sendChatMessageRx(@Body SendChatReq sendChatReq);

    /**
     * Group sends reuse SendChatReq and SendChatRes; only the route differs from the one-to-one
     * send.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @POST("groupchat/user/send")
    Observable<SendChatRes> sendGroupChatMessage(@Body SendChatReq sendChatReq);

    /**
     * Here group_id travels as a query value rather than a path segment, and the reply is parsed
     * as ContactsRes from the contacts package.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @GET("groupchat/members")
    Observable<ContactsRes> getGcMembers(
            @Query("group_id") String groupId,
            @Query("pagination_limit") int paginationLimit,
            @QueryMap Map<String, String> headers
    );

    /**
     * Emits one CreateGroupChatRes carrying error, message and group_id.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @POST("groupchat/create")
    Observable<CreateGroupChatRes> doCreateGroupChat(@Body CreateGroupChatReq createGroupChatReq);

    /**
     * PUT with a JSON body; Completable ignores the reply body and errors on a non-2xx status.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @PUT("groupchat/rename")
    Completable renameGroupChat(@Body RenameGroupChatReq renameGroupChatReq);

    /**
     * Like rename, completes with no payload; a non-2xx reply arrives as an error.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @POST("groupchat/user/invite")
    Completable inviteGroupChatMembers(@Body AddMembersReq addMembersReq);

    /* REMOVE CHAT MEMBER */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @HTTP(method = "DELETE", path="groupchat/leave", hasBody = true)
    Completable removeGroupChatMember(@Body RemoveGroupChatMemberReq removeGroupChatMemberReq);


    /**
     * Same route and types as sendGroupChatMessage; either method can be used.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @POST("groupchat/user/send")
    Observable<SendChatRes> sendGroupChatMessageRx(@Body SendChatReq sendChatReq);

    /* CHECK KAPP CONTACT */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @GET("users/contacts/check/{user_id}")
    Observable<Object> checkKappContact(
            @Path("user_id") String user_id,
            @QueryMap Map<String, String> headers
    );
}
