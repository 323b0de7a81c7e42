/*
 * Retrofit interface for logging in.
 */
package com.velvifen.authentication_lib.service.repository.network;

import com.velvifen.authentication_lib.service.model.request.LoginReq;
import com.velvifen.authentication_lib.service.model.response.LoginRes;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Login API service
 */
public interface LoginService {

  /**
   * Posts the LoginReq as the body to user/login, relative to the Retrofit base URL; the
   * Observable emits the parsed LoginRes.
   */
  @POST("user/login")
  Observable<LoginRes> login(@Body LoginReq req);
}
