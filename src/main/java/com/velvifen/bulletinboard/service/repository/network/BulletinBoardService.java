/*
 * Declares the Retrofit endpoints the bulletin board uses: marking a post useful, saving and
 * unsaving it, posting and deleting comments, loading feed pages, post details and comment pages,
 * and sending analytics to a URL given per call. Calls that only change state return Completable,
 * and reads return Observable of a response model.
 */
package com.velvifen.bulletinboard.service.repository.network;

import com.velvifen.bulletinboard.service.model.request.CmsRequest;
import com.velvifen.bulletinboard.service.model.request.DeletePostCommentReq;
import com.velvifen.bulletinboard.service.model.request.PostCommentReq;
import com.velvifen.bulletinboard.service.model.request.UsefulReq;
import com.velvifen.bulletinboard.service.model.response.CommentsRes;
import com.velvifen.bulletinboard.service.model.response.FeedRes;
import com.velvifen.bulletinboard.service.model.response.PostCommentRes;
import com.velvifen.bulletinboard.service.model.response.PostDetailRes;
import com.velvifen.core_lib.repository.network.model.BaseReq;

import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Bulletin Board API service
 */
public interface BulletinBoardService {

  @POST("bulletinboard/user/useful/{post_id}")
  Completable doToggleUsefulStatus(
      @Path("post_id") String postId,
      @Body UsefulReq req
  );

  @POST
  Completable cmsExternalLinkAnalytics(
      @Url String url,
      @Body CmsRequest request
  );

  /**
   * Unlike the other bulletin calls, save and unsave paths have no bulletinboard prefix, and both
   * send a BaseReq body.
   */
  @Headers({ "Accept: application/json", "Content-Type: application/json" })
  @POST("user/post/save/{post_id}")
  Completable doToggleSave(
      @Path("post_id") String postId,
      @Body BaseReq req
  );

  @Headers({ "Accept: application/json", "Content-Type: application/json" })
  @POST("bulletinboard/user/comment")
  io.reactivex.Observable<PostCommentRes> doPostComment(
      @Body PostCommentReq req
  );

  @Headers({ "Accept: application/json", "Content-Type: application/json" })
  @HTTP(method = "DELETE", path = "bulletinboard/user/comment", hasBody = true)
  Completable doDeletePostComment(
      @Body DeletePostCommentReq req
  );

  @Headers({ "Accept: application/json", "Content-Type: application/json" })
  @HTTP(method = "DELETE", path = "user/post/unsave/{post_id}", hasBody = true)
  Completable doToggleUnSave(
      @Path("post_id") String postId,
      @Body BaseReq req
  );

  @GET("bulletinboard/{user_type}")
  io.reactivex.Observable<FeedRes> doGetLatestFeedByCategory(
      @Path("user_type") String type,
      @Query("place_id") String placeId,
      @QueryMap Map<String, String> queryParam,
      @Query("category") String category,
      @Query("pagination_limit") int paginationLimit,
      @Query("timestamp") long timestamp,
      @Query("is_old") boolean isOld
  );


  @GET("bulletinboard/user/viewpost/{post_id}")
  io.reactivex.Observable<PostDetailRes> doGetPostDetail(
      @Path("post_id") String postId,
      @QueryMap Map<String, String> paramsMap
  );

  /**
   * Comments page the same way as the feed, by pagination_limit, timestamp and is_old.
   */
  @GET("bulletinboard/post/{post_id}/comments")
  io.reactivex.Observable<CommentsRes> doGetComments(
      @Path("post_id") String postId,
      @QueryMap Map<String, String> queryParam,
      @Query("pagination_limit") int paginationLimit,
      @Query("timestamp") long timestamp,
      @Query("is_old") boolean isOld
  );
}
