/*
 * Retrofit interface for sign-up calls; the two calls that send session_id take the guest session
 * in that header.
 */
package com.velvifen.authentication_lib.service.repository.network;

import com.velvifen.authentication_lib.service.model.request.CheckUserReq;
import com.velvifen.authentication_lib.service.model.request.RegisterReq;
import com.velvifen.authentication_lib.service.model.response.AccountVerifyRes;
import com.velvifen.authentication_lib.service.model.response.RegisterRes;

import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Sign-up API service: is a number registered, are the names accepted, register.
 */
public interface RegistrationService {

  /**
   * The mobile value is put into the URL path, URL-encoded by Retrofit, while the map is sent as
   * the JSON body.
   */
  @POST("user/check/{mobile}")
  Observable<AccountVerifyRes> doCheckExistingKappAccount(
      @Path("mobile") String mobile,
      @Body Map<String, String> req
  );

  /**
   * A Completable carries no response body: success is completion, and a non-2xx status arrives as
   * an error.
   */
  @POST("user/check-name")
  Completable checkUser(
      @Header("session_id") String guestSession,
      @Body CheckUserReq req
  );

  @POST("user/register")
  Single<RegisterRes> registerUser(
      @Header("session_id") String guestSession,
      @Body RegisterReq req
  );
}
