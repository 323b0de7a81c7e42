/*
 * Retrofit declaration of the comment and reply endpoints, called through RxJava. Reads return an
 * Observable that Gson fills into CommentsRes or CommentRes. Writes return a Completable that
 * reports only success or failure, so no response body is parsed for them. Each write sends its
 * request object as a JSON body.
 */
package com.velvifen.comment_ui.service.repository.network;

import com.velvifen.comment_ui.service.model.request.EditCommentReq;
import com.velvifen.comment_ui.service.model.request.ReplyReq;
import com.velvifen.comment_ui.service.model.response.CommentRes;
import com.velvifen.comment_ui.service.model.response.CommentsRes;

import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CommentService {

    /**
     * Entries of the fields map are appended as extra query parameters beside the page limit, the
     * timestamp and the is_old flag.
     */
    @GET("bulletinboard/user/comment/{comment_id}/reply")
    Observable<CommentsRes> doGetReplies(@Path("comment_id") String commentId, @QueryMap Map<String, String> fields, @Query("pagination_limit") int paginationLimit, @Query("timestamp") long timestamp, @Query("is_old") boolean isOlderTimestamp);

    @GET("bulletinboard/user/comment/view")
    Observable<CommentRes> doGetSpecificComment(@QueryMap Map<String, String> fields, @Query("comment_id") String commentId);

    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @PUT("bulletinboard/user/reply")
    Completable doEditReply(@Body ReplyReq request);

    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("bulletinboard/user/reply")
    Completable doAddReply(@Body ReplyReq request);

    /**
     * Retrofit's plain DELETE annotation does not accept a body, so the generic HTTP form with
     * hasBody set is used to send the ReplyReq.
     */
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @HTTP(method = "DELETE", path = "bulletinboard/user/reply", hasBody = true)
    Completable doDeleteReply(@Body ReplyReq request);

    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @PUT("bulletinboard/user/comment")
    Completable doEditComment(@Body EditCommentReq request);

    /**
     * Returns the same CommentRes shape as the comment lookup, but is keyed by reply_id instead of
     * comment_id.
     */
    @GET("bulletinboard/user/reply/view")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Observable<CommentRes> doGetSpecificReply(@QueryMap Map<String, String> fields, @Query("reply_id") String replyId);

}
