/*
 * Declares the Retrofit calls for location search, the saved-location list, and saving, removing
 * or nominating a location. The search and saved calls emit AutoLocRes through RxJava Observables.
 * Save and remove report only completion through a Completable, and nominate yields a single
 * NominateLocRes.
 */
package com.velvifen.location.service.repository.network;

import com.velvifen.location.service.model.request.AutoLocReq;
import com.velvifen.location.service.model.request.NominateLocReq;
import com.velvifen.location.service.model.response.AutoLocRes;
import com.velvifen.location.service.model.response.NominateLocRes;

import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.POST;

/**
 * Location API service: search or locate, saved locations, save, remove, nominate.
 */
public interface LocationService {

  @POST("location/search")
  Observable<AutoLocRes> doGetLocation(@Body AutoLocReq req);

  /**
   * The body is a plain string map rather than a request class, yet the reply has the same
   * AutoLocRes type as search.
   */
  @POST("location/saved")
  Observable<AutoLocRes> doGetSavedLocation(@Body Map<String, String> req);

  @POST("location/save")
  Completable doAddLocation(@Body NominateLocReq req);

  @HTTP(method = "DELETE", path = "location/save", hasBody = true)
  Completable doDeleteLocation(@Body NominateLocReq req);

  @POST("location/nominate")
  Single<NominateLocRes> doNominateLocation(@Body NominateLocReq req);
}
