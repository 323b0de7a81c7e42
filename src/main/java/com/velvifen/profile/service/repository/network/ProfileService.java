/*
 * Declares the Retrofit HTTP endpoints for fetching a registered user's profile, logging out, and
 * sending or cancelling a contact invite. Each method returns an RxJava stream that runs the
 * request when subscribed. The GET calls emit the parsed response body, and the others only
 * complete or fail.
 */
package com.velvifen.profile.service.repository.network;

import com.velvifen.core_lib.models.Contact;
import com.velvifen.core_lib.repository.network.model.BaseReq;
import com.velvifen.contacts.service.model.request.CancelContactInviteReq;
import com.velvifen.contacts.service.model.request.SendContactInviteReq;
import com.velvifen.profile.model.UserAccount;

import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ProfileService {

  /**
   * Retrofit fills {user_id} from userId and appends each entry of the query map as a query
   * parameter. The JSON response is parsed into UserAccount.
   */
  @Headers({"Accept: application/json", "Content-Type: application/json"})
  @GET("user/registered/profile/{user_id}")
  Observable<UserAccount> getUserAccount(
      @Path("user_id") String userId,
      @QueryMap Map<String, String> query
  );

  /**
   * Uses the same path and parameters as getUserAccount, but parses the response into Contact.
   */
  @Headers({"Accept: application/json", "Content-Type: application/json"})
  @GET("user/registered/profile/{user_id}")
  Observable<Contact> getUserProfile(
      @Path("user_id") String userId,
      @QueryMap Map<String, String> query
  );

  @Headers({"Accept: application/json", "Content-Type: application/json"})
  @HTTP(method = "DELETE", path = "user/registered/logout", hasBody = true)
  Completable logout(@Body BaseReq req);

  /**
   * Completes with no value on success, so callers can only react to success or an error.
   */
  @POST("chat/user/invite")
  @Headers({"Accept: application/json", "Content-Type: application/json"})
  Completable sendContactRequest(
      @Body SendContactInviteReq req
  );

  @HTTP(method = "DELETE", path = "chat/user/invite/cancel", hasBody = true)
  @Headers({"Accept: application/json", "Content-Type: application/json"})
  Completable cancelContactRequest(
      @Body CancelContactInviteReq req
  );

}
