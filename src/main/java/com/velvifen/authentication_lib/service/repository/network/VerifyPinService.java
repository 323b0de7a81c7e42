/*
 * Retrofit interface for the sign-up PIN and the password reset; each call posts a request object
 * as its JSON body.
 */
package com.velvifen.authentication_lib.service.repository.network;

import com.velvifen.authentication_lib.service.model.request.ResendReq;
import com.velvifen.authentication_lib.service.model.request.ResetPasswordOtpReq;
import com.velvifen.authentication_lib.service.model.request.ResetPasswordReq;
import com.velvifen.authentication_lib.service.model.request.VerifyReq;
import com.velvifen.authentication_lib.service.model.response.ResendRes;
import com.velvifen.authentication_lib.service.model.response.VerifyRes;
import com.velvifen.core_lib.repository.network.model.BaseRes;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * PIN API service: verify and resend the sign-up PIN, reset a password and verify its OTP.
 */
public interface VerifyPinService {

  /**
   * The sign-up calls return Observable and the reset calls return Single; both emit one parsed
   * response per call.
   */
  @POST("user/register/verify")
  Observable<VerifyRes> verifyOtp(@Body VerifyReq req);

  @POST("user/register/resend")
  Observable<ResendRes> resendOtp(@Body ResendReq req);

  /**
   * Both reset calls parse only into BaseRes, so any extra fields in the server's reply are not
   * read here.
   */
  @POST("user/password/reset")
  Single<BaseRes> resetPassword(@Body ResetPasswordReq req);

  @POST("user/password/reset/verify")
  Single<BaseRes> verifyResetPasswordOtp(@Body ResetPasswordOtpReq req);
}
