/*
 * Retrofit declares the HTTP calls for posts, comments, saves and media uploads, each returning an
 * RxJava 2 type. Single yields one parsed reply, Observable yields feed pages, and Completable is
 * used where only success or failure matters and no reply body is parsed. Request models travel as
 * JSON bodies, and replies are parsed into the response models. For media, doPreSignedMedia
 * returns presignedURL and fileURL strings, and doS3Upload puts a raw RequestBody to whatever
 * absolute URL it is given, bypassing the base URL.
 */
package com.velvifen.sharea.service.repository.network;

import com.velvifen.core_lib.repository.network.model.BaseReq;
import com.velvifen.sharea.service.model.request.CommunityPresignedReq;
import com.velvifen.sharea.service.model.request.CommunityUpdatePostMediaReq;
import com.velvifen.sharea.service.model.request.CommunityUpdatePostReq;
import com.velvifen.sharea.service.model.request.DeleteCommentReq;
import com.velvifen.sharea.service.model.request.DeleteShareaPostReq;
import com.velvifen.sharea.service.model.request.ShareaCommentReq;
import com.velvifen.sharea.service.model.request.ShareaCreatePostMediaReq;
import com.velvifen.sharea.service.model.request.ShareaCreatePostReq;
import com.velvifen.sharea.service.model.request.ShareaUsefulReq;
import com.velvifen.sharea.service.model.response.CommentsRes;
import com.velvifen.sharea.service.model.response.CommunityUpdatePostRes;
import com.velvifen.sharea.service.model.response.MyPostsRes;
import com.velvifen.sharea.service.model.response.PreSignedMediaRes;
import com.velvifen.sharea.service.model.response.ShareaCommentRes;
import com.velvifen.sharea.service.model.response.ShareaCreatePostRes;
import com.velvifen.sharea.service.model.response.ShareaDetailsRes;
import com.velvifen.sharea.service.model.response.ShareaFeedRes;

import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import okhttp3.RequestBody;

public interface ShareaService {

    @GET("bulletinboard/post/{post_id}/comments")
    Single<CommentsRes> doGetComments(@Path("post_id") String postId, @QueryMap Map<String, String> headers,
                                      @Query("pagination_limit") int paginationLimit, @Query("timestamp") long timestamp, @Query("is_old") boolean isOld);

    /**
     * Saving is a POST and unsaving is a DELETE on different paths. Both send a BaseReq body and
     * ignore any reply content.
     */
    @POST("user/post/save/{post_id}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Completable doToggleSave(@Path("post_id") String postId, @Body BaseReq baseReq);

    @HTTP(method = "DELETE", path = "user/post/unsave/{post_id}", hasBody = true)
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Completable doToggleUnSave(@Path("post_id") String postId, @Body BaseReq baseReq);

    /**
     * Paging here is keyed by an int current_length, whereas getShareaFeedList passes a timestamp.
     * MyPostsRes carries a current_length field as well.
     */
    @GET("sharea/list")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<MyPostsRes> doGetMyPosts(@QueryMap Map<String, String> headers, @Query("pagination_limit") int paginationLimit
            , @Query("current_length") int currentLength, @Query("is_old") boolean isOld);

    @GET("sharea/{user_type}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<ShareaFeedRes> getShareaFeedList(@Path("user_type") String userType, @QueryMap Map<String, String> headers,
                                            @Query("place_id") String placeId, @Query("pagination_limit") int paginationLimit
            , @Query("is_old") boolean isOld, @Query("timestamp") Long timeStamp);

    /**
     * Unlike its neighbours, this call sets no explicit Accept or Content-Type header, so the
     * body's content type is whatever the configured converter supplies.
     */
    @POST("bulletinboard/user/useful/{post_id}")
    Completable doToggleNiceState(@Path("post_id") String postId, @Body ShareaUsefulReq shareaUsefulReq);

    /**
     * The Single emits one parsed ShareaCommentRes or an error, never both.
     */
    @POST("bulletinboard/user/comment")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Single<ShareaCommentRes> doPostComment(@Body ShareaCommentReq shareaCommentReq);

    @HTTP(method = "DELETE", path = "bulletinboard/user/comment", hasBody = true)
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Completable doDeleteComment(@Body DeleteCommentReq deleteCommentReq);

    /**
     * Fetches one post. The reply nests it as data.post, which is read through ShareaDetailsRes
     * and ShareaData. The map entries are again sent as query parameters.
     */
    @GET("bulletinboard/user/viewpost/{post_id}")
    Single<ShareaDetailsRes> doGetCommunityPostDetail(@Path("post_id") String postId, @QueryMap Map<String, String> headers);

    /**
     * Returned as a Completable, so the comment itself is not parsed; only completion or error
     * reaches the subscriber.
     */
    @GET("bulletinboard/user/comment/view")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Completable doGetSpecificComment(@QueryMap Map<String, String> headers, @Query("comment_id") String commentId);


    /**
     * Both createShareaPost overloads hit sharea/post. Java picks the overload from the argument's
     * static type, and Retrofit chooses the body converter from the declared parameter type. With
     * a converter that writes the declared type, such as Gson's, a media request passed through
     * this overload is written without its media field.
     */
    @POST("sharea/post")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Single<ShareaCreatePostRes> createShareaPost(@Body ShareaCreatePostReq shareaCreatePostReq);

    /**
     * Keep the argument typed as ShareaCreatePostMediaReq when calling, so that this overload and
     * its "media" array are chosen.
     */
    @POST("sharea/post")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Single<ShareaCreatePostRes> createShareaPost(@Body ShareaCreatePostMediaReq shareaCreatePostMediaReq);

    /**
     * Text-only edit: the PUT body holds just the "body" key.
     */
    @PUT("sharea/update/{post_id}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Single<CommunityUpdatePostRes> updateShareaPost(@Path("post_id") String postId, @Body CommunityUpdatePostReq baseReq);

    /**
     * A separate method name rather than an overload, so the media version is chosen explicitly.
     * Its body adds the "media" array, and the reply is the same CommunityUpdatePostRes.
     */
    @PUT("sharea/update/{post_id}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Single<CommunityUpdatePostRes> updateShareaPostMedia(@Path("post_id") String postId, @Body CommunityUpdatePostMediaReq baseReq);

    /**
     * The post id travels in the DELETE body as post_id, not in the path.
     */
    @HTTP(method = "DELETE", path = "sharea/delete", hasBody = true)
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Completable doDeleteShareaPost(@Body DeleteShareaPostReq baseReq);

    /**
     * Requests an upload target. The reply carries presignedURL, fileURL, a message and a boolean
     * "error".
     */
    @POST("pre-signed/upload")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Single<PreSignedMediaRes> doPreSignedMedia(@Body CommunityPresignedReq req);

    @Headers({"x-amz-acl: public-read"})
    @PUT
    Completable doS3Upload(@Header("Content-Type") String contentType, @Url String uploadPath, @Body RequestBody file);

}
