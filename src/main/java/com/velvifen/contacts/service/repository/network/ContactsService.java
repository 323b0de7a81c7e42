/*
 * Retrofit declarations for listing, searching and removing contacts, built on RxJava 2. The two
 * GET calls return an Observable that emits the parsed response, and removal returns a Completable
 * that only signals success or error.
 */
package com.velvifen.contacts.service.repository.network;

import com.velvifen.contacts.models.RemoveContactRequest;
import com.velvifen.contacts.service.model.response.ContactSearchRes;
import com.velvifen.contacts.service.model.response.ContactsRes;

import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ContactsService {
    /**
     * The headers map is a QueryMap, so its entries are appended to the URL as query parameters
     * rather than sent as HTTP headers.
     */
    @GET("users/contacts")
    Observable<ContactsRes> getUserContactList(@QueryMap Map<String, String> headers, @Query("group_id") String group_id,
                                           @Query("pagination_limit") int paginationLimit);

    /**
     * Search contact
     */
    @GET("user/search")
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    Observable<ContactSearchRes> getSearchContact(@QueryMap Map<String, String> headers, @Query("pagination_limit") int paginationLimit,
                                                @Query("current_length") int currentLength,
                                                @Query("keyword") String keyword, @Query("contact") boolean contact,
                                                @Query("is_old") boolean isOld);

    /**
     * Retrofit's DELETE annotation does not allow a body, so the generic HTTP annotation with
     * hasBody set is used to send the RemoveContactRequest JSON.
     */
    @HTTP(method = "DELETE", path = "users/contacts/remove", hasBody = true)
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    Completable removeContact(@Body RemoveContactRequest contact);
}
