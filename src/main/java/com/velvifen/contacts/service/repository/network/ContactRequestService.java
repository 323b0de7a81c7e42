package com.velvifen.contacts.service.repository.network;

import com.velvifen.contacts.service.model.request.AcceptContactReq;
import com.velvifen.contacts.service.model.request.RejectContactReq;
import com.velvifen.contacts.service.model.response.ContactRequestRes;
import com.velvifen.contacts.service.model.response.SentRequestRes;
import com.velvifen.contacts.service.model.request.CancelContactInviteReq;
import com.velvifen.contacts.service.model.request.SendContactInviteReq;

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

public interface ContactRequestService {

    /**
     * Sends a new invite to the specified user.
     * This API calls the corresponding endpoint of the server
     * for sending a contact request.
     * @param userId the request body with the user id of the intended recipient.
     */
    @POST("chat/user/invite")
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    Object sendContactRequest(@Body SendContactInviteReq userId, Continuation<? super Unit> request);

    /**
     * Cancels the sent invite with the user id of the given user.
     * This API calls the corresponding endpoint for cancelling a
     * contact request.
     * @param user the request body with the user id of the allegedly invited user
     */
    @HTTP(method = "DELETE", path = "chat/user/invite/cancel", hasBody = true)
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    Object cancelContactRequest(@Body CancelContactInviteReq user, Continuation<? super Unit> request);


    /**
     * Retrieves a list of contact requests sent to the current authenticated user.
     * This API calls the corresponding endpoint of the server for retrieving the list
     * of contact requests.
     */
    @GET("chat/user/invite/list/inbox")
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    Object getContactRequests(@QueryMap Map<String, String> headers, @Query("pagination_limit") int paginationLimit,
                                            @Query("timestamp") Long timestamp, @Query("is_old") boolean is_old, Continuation<? super ContactRequestRes> request);


    /**
     * Returns SentRequestRes, whose list is read from invited_list rather than invites_list. Takes
     * the same paging parameters as getContactRequests: a null timestamp is omitted from the URL,
     * and the map entries become query parameters.
     */
    @GET("chat/user/invite/list")
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    Object getSentContactRequests(@QueryMap Map<String, String> headers, @Query("pagination_limit") int paginationLimit,
                                       @Query("timestamp") Long timestamp, @Query("is_old") boolean is_old, Continuation<? super SentRequestRes> request);

    /**
     * Accepts the contact request of the user with the specified user id.
     * This API calls the corresponding endpoint for accepting a contact
     * request.
     * @param user the request body with the user id of the user making the request.
     */
    @POST("chat/user/invite/accept")
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    Object acceptContactRequest(@Body AcceptContactReq user, Continuation<? super Unit> request);

    /**
     * Rejects the contact request of the user with the specified user id.
     * This API calls the corresponding endpoint for rejecting a contact
     * request.
     * @param user the request body with the user id of the user making the request.
     */
    @HTTP(method = "DELETE", path = "chat/user/invite/reject", hasBody = true)
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    Object rejectContactRequest(@Body RejectContactReq user, Continuation<? super Unit> request);

}
