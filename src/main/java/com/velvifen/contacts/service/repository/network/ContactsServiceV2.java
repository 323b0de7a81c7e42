/*
 * Retrofit treats each method here as a Kotlin suspend function. The trailing Continuation
 * parameter receives the parsed response, and the Object return holds either the result or the
 * coroutine suspended marker, so Java callers must supply a Continuation. For a body type such as
 * ContactsRes or Unit, a non-2xx reply reaches the continuation as an HttpException rather than a
 * value. Paths, query names and JSON bodies repeat those in ContactsService and
 * ContactRequestService, so an endpoint change must be applied to both interfaces.
 */
package com.velvifen.contacts.service.repository.network;

import com.velvifen.contacts.models.RemoveContactRequest;
import com.velvifen.contacts.service.model.request.CancelContactInviteReq;
import com.velvifen.contacts.service.model.request.SendContactInviteReq;
import com.velvifen.contacts.service.model.response.ContactSearchRes;
import com.velvifen.contacts.service.model.response.ContactsRes;
import com.velvifen.contacts.service.model.response.NonContactSearchRes;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Same endpoints as ContactsService and parts of ContactRequestService, with a Continuation
 * parameter in place of the Observable and Completable return types.
 */
public interface ContactsServiceV2 {
    /**
     * Compared with ContactsService.getUserContactList, this adds the is_old and last_seen query
     * parameters and resumes with ContactsRes instead of returning an Observable. The headers map
     * is still sent as query parameters.
     */
    @GET("users/contacts")
    Object getUserContactList(@QueryMap Map<String, String> headers, @Query("group_id") String group_id,
                              @Query("is_old") boolean is_old, @Query("last_seen") int lastSeen,
                              @Query("pagination_limit") int paginationLimit, Continuation<? super ContactsRes> request);

    /**
     * Search for contacts
     */
    @GET("user/search")
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    Object getSearchContact(@QueryMap Map<String, String> headers, @Query("pagination_limit") int paginationLimit,
                              @Query("current_length") int currentLength,
                              @Query("keyword") String keyword, @Query("contact") boolean contact,
                              @Query("is_old") boolean isOld, Continuation<? super ContactSearchRes> request);

    /**
     * Search for non contacts
     */
    @GET("user/search/non-contact")
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json",
    })
    Object getSearchNonContact(@QueryMap Map<String, String> headers, @Query("pagination_limit") int paginationLimit,
                               @Query("current_length") int currentLength,
                               @Query("keyword") String keyword, @Query("is_old") boolean isOld, Continuation<? super NonContactSearchRes> request);

    /**
     * Sent as a DELETE with a JSON body through the HTTP annotation. Unit means any success body
     * is discarded and only completion or an exception reaches the caller.
     */
    @HTTP(method = "DELETE", path = "users/contacts/remove", hasBody = true)
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    Object removeContact(@Body RemoveContactRequest contact, Continuation<? super Unit> request);

    /**
     * Posts a JSON object with the recipient under the user_id key, to the same path that
     * ContactRequestService uses.
     */
    @POST("chat/user/invite")
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    Object sendContactRequest(@Body SendContactInviteReq userId, Continuation<? super Unit> request);

    /**
     * A DELETE that carries a body, sending the invited user's id under the invitee_id key, as
     * ContactRequestService does.
     */
    @HTTP(method = "DELETE", path = "chat/user/invite/cancel", hasBody = true)
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    Object cancelContactRequest(@Body CancelContactInviteReq user, Continuation<? super Unit> request);
}
