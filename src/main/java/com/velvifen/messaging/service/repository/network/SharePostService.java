/*
 * Retrofit interface that lists recent contacts and searches users, both parsed into
 * RecentContactsRes. The recent list pages by timestamp, while the search pages by a count of
 * items already held. In both, the map's entries become query parameters, and is_old is always
 * sent.
 */
package com.velvifen.messaging.service.repository.network;

import com.velvifen.messaging.service.model.response.RecentContactsRes;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface SharePostService {

    /* PARAMS
    * pagination_limit: number of contacts to return in the response
    * current_length: number of items in the current array
    * keyword: keyword to search
    * contact: filter contacts
    * */

    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @GET("users/contacts/recent")
    Observable<RecentContactsRes> getRecents(
            @QueryMap Map<String, String> headers,
            @Query("pagination_limit") int paginationLimit,
            @Query("timestamp") Long timestamp,
            @Query("is_old") boolean older);

    /**
     * Paging here is by count rather than time. Example: after a first page of 20, the next
     * request sends pagination_limit=20&current_length=20. A null keyword is dropped from the URL,
     * and contact is always sent as true or false.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @GET("user/search")
    Observable<RecentContactsRes> getContactsSearch(
            @QueryMap Map<String, String> headers,
            @Query("pagination_limit") int paginationLimit,
            @Query("current_length") int currentLength,
            @Query("keyword") String keyword,
            @Query("contact") boolean contact,
            @Query("is_old") boolean older);
}
