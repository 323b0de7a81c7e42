/*
 * Gateway for bulletin board posts and comments that pairs a Retrofit service, created from the
 * inherited retrofit instance, with the post DAO from kappDatabase. Feed and detail reads return
 * Observables that emit a database result ahead of the network result, and network results are
 * written to the database before they are emitted. The useful toggle is written to the database
 * only after the server call completes. Save, comment and analytics calls pass straight through to
 * the service. createFeedRepository lazily builds one shared instance.
 */
package com.velvifen.bulletinboard.service.repository;

import android.text.TextUtils;

import com.velvifen.bulletinboard.service.model.request.CmsRequest;
import com.velvifen.bulletinboard.service.model.request.DeletePostCommentReq;
import com.velvifen.bulletinboard.service.model.request.PostCommentReq;
import com.velvifen.bulletinboard.service.model.request.UsefulReq;
import com.velvifen.bulletinboard.service.model.response.CommentsRes;
import com.velvifen.bulletinboard.service.model.response.FeedRes;
import com.velvifen.bulletinboard.service.repository.network.BulletinBoardService;
import com.velvifen.core_lib.models.Comment;
import com.velvifen.core_lib.models.Post;
import com.velvifen.core_lib.repository.network.model.BaseReq;

import app.network.api.ApiClient;
import app.util.AppUtils;
import app.util.BaseRequestBuilder;
import core.preferences.AuthPreferences;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class BulletinBoardRepository extends ApiClient {

    public static BulletinBoardRepository bulletinBoardRepository;
    public BulletinBoardService bulletinBoardService;


    /**
     * The service is created from the retrofit field inherited from ApiClient, so it depends on
     * super(true) having run first.
     */
    public BulletinBoardRepository() {
        super(true);
        bulletinBoardService = retrofit.create(BulletinBoardService.class);
    }

    /**
     * Returns the shared instance, building it on the first call only.
     */
    public static BulletinBoardRepository createFeedRepository() {
        if (bulletinBoardRepository == null) {
            bulletinBoardRepository = new BulletinBoardRepository();
        }
        return bulletinBoardRepository;
    }

    /**
     * A timeStamp of 0 marks the first page, and only then is the cached list for the category
     * prepended with startWith, so the screen fills from the database before the API replies;
     * later pages go straight to the API.
     */
    public Observable<List<Post>> doGetPostFeedByCategory(String category, int id, long timeStamp, boolean isSilent) {
        // On the first page, cached posts are emitted before the network result
        return timeStamp == 0 ?
                doGetPostFeedByCategoryApi(category, id, timeStamp, isSilent).startWith(kappDatabase.getPostDao().getPostsByDbCategory(category)
                        .doOnSuccess((posts) -> {
                            // When nothing is stored under this database category and the category
                            // is not the catch-all All, posts tagged with the category are
                            // appended to the list being emitted instead.
                            if (posts.isEmpty() && !category.equals("All")) {
                                posts.addAll(kappDatabase.getPostDao().getPostsByCategory(category));
                            }
                        }).toObservable()) :
                doGetPostFeedByCategoryApi(category, id, timeStamp, isSilent);
    }


    private Observable<List<Post>> doGetPostFeedByCategoryApi(String category, int id, long timeStamp, boolean isSilent) {
        // The privilege argument is user when logged in and guest otherwise, and the category All
        // is sent as null rather than as the literal All.
        String privelege = AuthPreferences.isLoggedIn() ?
                "user"
                : "guest";

        String marketId = AppUtils.getLoginPlaceId();
        return bulletinBoardService.doGetLatestFeedByCategory(privelege, marketId,
                BaseRequestBuilder.build(), category.equals("All") ? null : category, id, timeStamp, isSilent)
                .flatMap(res -> emitPostList(res, category, timeStamp == 0));
    }


    /**
     * Posts are saved before they are emitted, so a subscriber only sees a page that is already
     * stored; isFirstItem is true when the request used timestamp 0.
     */
    private Observable<List<Post>> emitPostList(FeedRes feedRes, String category, boolean isFirstItem) {
        return Observable.create(emitter -> {
            List<Post> posts = feedRes.getPosts();
            savePosts(posts, category, isFirstItem);
            emitter.onNext(posts);
            emitter.onComplete();
        });
    }


    /**
     * Unlike the feed, the stored post is prepended on every call, so a subscriber gets the cached
     * copy, if the DAO emits one, and then the server copy.
     */
    public Observable<Post> loadPostDetails(String postId, String originalPostId) {
        // The cached post is emitted before the network result
        return loadPostDetailsApi(postId, originalPostId)
                .startWith(kappDatabase.getPostDao().getPostByPostId(postId).toObservable());
    }

    private Observable<Post> loadPostDetailsApi(String postId, String originalPostId) {
        Map<String, String> params = BaseRequestBuilder.build();

        // original_post_id is added only when it is non-empty, since TextUtils.isEmpty treats null
        // and an empty string alike.
        if (!TextUtils.isEmpty(originalPostId)) {
            params.put("original_post_id", originalPostId);
        }

        return bulletinBoardService.doGetPostDetail(postId, params).flatMap(res -> Observable.create(emitter -> {
            Post post = res.getPost();
            // The requested id is stamped onto the parsed post before updatePost writes it back
            // and it is emitted.
            post.setPostId(postId);
            kappDatabase.getPostDao().updatePost(post);
            emitter.onNext(post);
            emitter.onComplete();
        }));

    }

    /**
     * On a first page the category's stored rows are deleted before inserting, so the cache holds
     * the newest first page plus any later pages loaded after it.
     */
    private void savePosts(List<Post> posts, String category, boolean isFirstPage) {
        if (isFirstPage) {
            kappDatabase.getPostDao().deleteByDbCategory(category);
        }
        kappDatabase.getPostDao().insertPostsWithCategory(posts, category);
    }

    /**
     * The local useful flag changes only in doOnComplete, so a failed request leaves the stored
     * value as it was.
     */
    public Completable doToggleUsefulState(String postId, String validity) {
        return bulletinBoardService.doToggleUsefulStatus(postId, new UsefulReq(validity)).doOnComplete(() ->
                kappDatabase.getPostDao().updateUsefulFlagByPostId(validity, postId));
    }

    /**
     * isSaved selects the endpoint: true calls the save endpoint and false calls the unsave one,
     * each with a new BaseReq.
     */
    public Completable doToggleSaveState(String postId, boolean isSaved) {
        if (isSaved) {
            return bulletinBoardService.doToggleSave(postId, new BaseReq());
        }
        return bulletinBoardService.doToggleUnSave(postId, new BaseReq());
    }

    /**
     * Only the post id and comment id are sent, and the local cache is not changed here.
     */
    public Completable deleteComment(Comment comment) {
        return bulletinBoardService.doDeletePostComment(new DeletePostCommentReq(comment.getPostId(),
                comment.getCommentId()));
    }

    /**
     * The server-issued comment id and a local timestamp are written onto the caller's own Comment
     * object, which is then emitted.
     */
    public Observable<Comment> postComment(Comment comment) {
        return bulletinBoardService.doPostComment(new PostCommentReq(comment.getPostId(),
                comment.getCommentBody())).flatMap(res -> Observable.create(e -> {
            comment.setCommentId(res.getCommentId());
            // The timestamp comes from the device clock when the reply arrives, not from the
            // server.
            comment.setTimestamp(System.currentTimeMillis());
            e.onNext(comment);
            e.onComplete();
        }));
    }

    /**
     * Returns the raw response, leaving the isError check and totalCount to the caller.
     */
    public Observable<CommentsRes> getComments(int page, long timestamp, boolean silent, String postId) {
        return bulletinBoardService.doGetComments(postId, BaseRequestBuilder.build(), page,
                timestamp, silent);
    }

    /**
     * Sends the stored user id with the title and slug to a fixed absolute analytics URL.
     */
    public Completable callCMSAnalytics(String premiumTitle, String slug) {
        String userID = AuthPreferences.getUserId();

        CmsRequest cmsDto = new CmsRequest(userID, premiumTitle, slug);
        return bulletinBoardService.cmsExternalLinkAnalytics("https://cms.example/clicks/external", cmsDto);
    }

}
