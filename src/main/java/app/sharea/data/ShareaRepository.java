/*
 * Network repository for posts. It holds a Retrofit service and static helpers that turn server
 * responses into Observables of app models. When subscribed, each helper builds or fills a model
 * from the request, the response, the signed-in user's stored details and the login location, then
 * emits it. The save toggle goes straight to the service, and a single instance is kept in a
 * static field.
 */
package app.sharea.data;

import com.velvifen.core_lib.models.Comment;
import com.velvifen.core_lib.models.ShareaPost;
import com.velvifen.core_lib.repository.network.model.BaseReq;
import com.velvifen.sharea.service.model.request.ShareaCreatePostMediaReq;
import com.velvifen.sharea.service.model.request.ShareaCreatePostReq;
import com.velvifen.sharea.service.model.response.PreSignedMediaRes;
import com.velvifen.sharea.service.model.response.ShareaCommentRes;
import com.velvifen.sharea.service.model.response.ShareaCreatePostRes;
import com.velvifen.sharea.service.model.response.ShareaDetailsRes;
import com.velvifen.sharea.service.repository.network.ShareaService;

import app.network.api.ApiClient;

import app.util.AppUtils;

import core.preferences.AuthPreferences;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

import io.reactivex.Completable;

public class ShareaRepository extends ApiClient {
    /**
     * Set on the first getInstance call and reused after that.
     */
    public static ShareaRepository instance;
    /**
     * Field initializers run after super(true) returns, so retrofit must be ready once ApiClient's
     * constructor has finished.
     */
    public final ShareaService shareaService = retrofit.create(ShareaService.class);

    public ShareaRepository() {
        super(true);
    }

    public static ShareaRepository getInstance() {
        if (instance == null) {
            instance = new ShareaRepository();
        }
        return instance;
    }

    /**
     * Fills the caller's comment with the server's comment id and the current time, then emits it
     * and completes. This work runs on each subscription, so subscribing twice re-stamps the same
     * object.
     */
    public static ObservableSource<Comment> createCommentPost(Comment comment, ShareaCommentRes shareaCommentRes) throws Exception {
        return Observable.create(emitter -> {
            comment.setCommentId(shareaCommentRes.getCommentId());
            comment.setTimestamp(System.currentTimeMillis());
            emitter.onNext(comment);
            emitter.onComplete();
        });
    }

    /**
     * Builds a newly created text post. The body comes from the request, the post id from the
     * response, the author from AuthPreferences, and the place and location from the login data.
     */
    private static void emitCreatedPost(ShareaCreatePostReq shareaCreatePostReq, ShareaCreatePostRes shareaCreatePostRes, ObservableEmitter emitter) throws Exception {
        ShareaPost shareaPost = new ShareaPost();
        shareaPost.setBody(shareaCreatePostReq.getBody());
        // Each timestamp reads the clock separately, so the two can differ by a millisecond.
        shareaPost.setOriginalTimestamp(System.currentTimeMillis());
        shareaPost.setTimestamp(System.currentTimeMillis());
        shareaPost.setFirstName(AuthPreferences.getFirstName());
        shareaPost.setLastName(AuthPreferences.getLastName());
        shareaPost.setUserId(AuthPreferences.getUserId());
        shareaPost.setPostId(shareaCreatePostRes.getPostId());
        shareaPost.setPlaceId(AppUtils.getLoginPlaceId());
        shareaPost.setLocation(AppUtils.getLoginLocation());
        shareaPost.setAreaType("");
        emitter.onNext(shareaPost);
        emitter.onComplete();
    }

    /**
     * Same as emitCreatedPost, except that the body comes from the media request and the
     * response's media list is copied onto the post.
     */
    private static void emitCreatedPostWithMedia(ShareaCreatePostMediaReq shareaCreatePostMediaReq, ShareaCreatePostRes shareaCreatePostRes, ObservableEmitter emitter) throws Exception {
        ShareaPost shareaPost = new ShareaPost();
        shareaPost.setBody(shareaCreatePostMediaReq.getBody());
        shareaPost.setOriginalTimestamp(System.currentTimeMillis());
        shareaPost.setTimestamp(System.currentTimeMillis());
        shareaPost.setFirstName(AuthPreferences.getFirstName());
        shareaPost.setLastName(AuthPreferences.getLastName());
        shareaPost.setUserId(AuthPreferences.getUserId());
        shareaPost.setPostId(shareaCreatePostRes.getPostId());
        shareaPost.setPlaceId(AppUtils.getLoginPlaceId());
        shareaPost.setLocation(AppUtils.getLoginLocation());
        shareaPost.setAreaType("");
        shareaPost.setMediaList(shareaCreatePostRes.getMediaList());
        emitter.onNext(shareaPost);
        emitter.onComplete();
    }

    /**
     * Nothing is built until subscription, and each subscriber gets its own ShareaPost.
     */
    public static ObservableSource<ShareaPost> createPost(ShareaCreatePostReq shareaCreatePostReq, ShareaCreatePostRes shareaCreatePostRes) throws Exception {
        return Observable.create(emitter -> emitCreatedPost(shareaCreatePostReq, shareaCreatePostRes, emitter));
    }

    public static ObservableSource<ShareaPost> createPostWithMedia(ShareaCreatePostMediaReq shareaCreatePostMediaReq, ShareaCreatePostRes shareaCreatePostRes) throws Exception {
        return Observable.create(emitter -> emitCreatedPostWithMedia(shareaCreatePostMediaReq, shareaCreatePostRes, emitter));
    }

    /**
     * Emits the post nested in the details response and completes. A null shareaData throws inside
     * the subscribe callback, and Observable.create passes that to the subscriber as onError.
     */
    public static ObservableSource<ShareaPost> emitPostDetails(ShareaDetailsRes shareaDetailsRes) throws Exception {
        return Observable.create(emitter -> {
            emitter.onNext(shareaDetailsRes.getShareaData().getShareaPost());
            emitter.onComplete();
        });
    }

    /**
     * This helper never completes; see PreSignedMediaEmitter.
     */
    public static ObservableSource<PreSignedMediaRes> emitPreSignedMedia(PreSignedMediaRes preSignedMediaRes) throws Exception {
        return Observable.create(new PreSignedMediaEmitter(preSignedMediaRes));
    }

    /**
     * True calls doToggleSave and false calls doToggleUnSave, each with a new BaseReq. The
     * Completable is returned without being subscribed.
     */
    public Completable doToggleSaveState(String str, boolean z) {
        return z ? this.shareaService.doToggleSave(str, new BaseReq()) : this.shareaService.doToggleUnSave(str, new BaseReq());
    }
}
