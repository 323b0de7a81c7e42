/*
 * Creates and edits community posts with RxJava. Progress goes to loading, failures to
 * errorMessage, and results to updatedPost, timestamp, updatePostResult, presignedMedia and
 * fileUrl. A media post runs in steps: uploadMedia requests a pre-signed URL and keeps the file in
 * mediaFile, and PresignedMediaConsumer puts the response on presignedMedia.
 * uploadMediaToS3Accelerator then sends the file to that URL and publishes its file URL, which
 * createPostWithMedia or updatePostMedia can send. Each subscription goes into disposables, which
 * onCleared disposes.
 */
package app.post.upload;

import com.velvifen.core_lib.models.PostMedia;
import com.velvifen.core_lib.models.ShareaPost;
import com.velvifen.sharea.service.model.request.CommunityPresignedReq;
import com.velvifen.sharea.service.model.request.CommunityUpdatePostMediaReq;
import com.velvifen.sharea.service.model.request.CommunityUpdatePostReq;
import com.velvifen.sharea.service.model.request.Media;
import com.velvifen.sharea.service.model.request.ShareaCreatePostMediaReq;
import com.velvifen.sharea.service.model.request.ShareaCreatePostReq;
import com.velvifen.sharea.service.model.response.CommunityUpdatePostRes;
import com.velvifen.sharea.service.model.response.PreSignedMediaRes;

import app.util.AppUtils;
import app.util.ImageUtil;
import app.util.StringUtil;
import app.sharea.data.ShareaRepository;

import java.io.File;
import java.util.ArrayList;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CommunityPostViewModel extends ViewModel {
    public MutableLiveData<Boolean> loading;
    public MutableLiveData<String> errorMessage;
    public MutableLiveData<ShareaPost> updatedPost;
    public MutableLiveData<Long> timestamp;
    public MutableLiveData<CommunityUpdatePostRes> updatePostResult;
    public MutableLiveData<PreSignedMediaRes> presignedMedia;
    public MutableLiveData<String> fileUrl;
    /**
     * mediaFile is set by uploadMedia and read by uploadMediaToS3Accelerator, so uploadMedia must
     * run first.
     */
    public File mediaFile;
    public CompositeDisposable disposables;

    public CommunityPostViewModel() {
        this.loading = new MutableLiveData();
        this.errorMessage = new MutableLiveData();
        this.updatedPost = new MutableLiveData();
        this.timestamp = new MutableLiveData();
        this.updatePostResult = new MutableLiveData();
        this.presignedMedia = new MutableLiveData();
        this.fileUrl = new MutableLiveData();
        this.disposables = new CompositeDisposable();
    }

/**
 * Replaces sharedPost's media list with a single PostMedia holding mediaUrl, then publishes the
 * post and clears loading.
 */
public void attachMediaToPost(String mediaUrl , ShareaPost sharedPost) throws Exception {
    ArrayList mediaUrls = new ArrayList();
    PostMedia postMedia = new PostMedia();
    postMedia.setUrl(mediaUrl);
    mediaUrls.add(postMedia);
    sharedPost.setMediaList(mediaUrls);
    updatedPost.setValue((sharedPost));
    loading.setValue(false);
}

/**
 * Only the file URL from the pre-signed response is published.
 */
public void publishFileUrl(final PreSignedMediaRes liveData)  throws Exception{
    String fileURL = liveData.getFileURL();
    fileUrl.setValue( fileURL);
}

public void uploadMedia(final File mediaFile) {
    // loading stays on through the whole upload and is cleared later by a publish or an error
    // handler.
    this.loading.setValue(true);
    this.mediaFile = mediaFile;
    final ShareaRepository repository = ShareaRepository.getInstance();
    String fileExt = AppUtils.getImageExtension(mediaFile);
    // emitPreSignedMedia turns the single response into an Observable, and each emitted item
    // reaches PresignedMediaConsumer on the main thread.
    final Disposable subscribe = repository.shareaService.doPreSignedMedia(new CommunityPresignedReq(fileExt))
            .flatMapObservable(ShareaRepository::emitPreSignedMedia)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new PresignedMediaConsumer(this), this::handleUploadError);

    // Each subscription is added to disposables, the same container that onCleared() acts on.
    this.disposables.add(subscribe);
}

public void updatePostMedia(final String postId, final String postMessage, final String mediaUrl) {
    final ShareaRepository repository = ShareaRepository.getInstance();

    ArrayList list = new ArrayList();
    // An empty mediaUrl adds no Media, so the edit request carries an empty media list.
    if(StringUtil.isNotEmpty(mediaUrl)){
        list.add(new Media(mediaUrl));
    }
    final Disposable subscribe = repository.shareaService.updateShareaPostMedia(postId, new CommunityUpdatePostMediaReq(postMessage, list))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(it -> {
                // mediaUrl is attached to the response, so observers of updatePostResult get the
                // URL sent with the edit; this method neither sets nor clears loading.
                it.setNewMediaUrl(mediaUrl);
                this.updatePostResult.setValue(it);
            }, this::handleUpdateError);
    this.disposables.add(subscribe);
}

public final void publishPost(final ShareaPost liveData) {
    updatedPost.setValue(liveData);
    loading.setValue(false);
}

public final void publishTimestamp(final CommunityUpdatePostRes liveData) {
    timestamp.setValue(liveData.getTimestamp());
}

/**
 * Both error handlers clear loading, then publish the text from AppUtils.getErrorMessage.
 */
public final void handleUpdateError(final Throwable errorMessage) {
    this.loading.setValue(false);
    this.errorMessage.setValue(AppUtils.getErrorMessage(errorMessage));
    errorMessage.printStackTrace();
}

@Override
public void onCleared() {
    this.disposables.dispose();
}

public final void handleUploadError(final Throwable errorMessage) {
    this.loading.setValue(false);
    this.errorMessage.setValue(AppUtils.getErrorMessage(errorMessage));
    errorMessage.printStackTrace();
}

/**
 * Sends a text post for the place; the post built by ShareaRepository.createPost goes to
 * updatedPost.
 */
public void createPost(final String postMessage, final String placeId) {
    this.loading.setValue(true);
    // The request is kept so ShareaRepository.createPost can build the post from it together with
    // the server response.
    final ShareaCreatePostReq request = new ShareaCreatePostReq(postMessage, placeId);
    final Disposable subscribe = ShareaRepository.getInstance().shareaService.createShareaPost(request)
            .flatMapObservable(res -> ShareaRepository.createPost(request, res))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(this::publishPost, this::handleUploadError);
    this.disposables.add(subscribe);
}

/**
 * Sends the post with the uploaded file's URL as its one media entry.
 */
public void createPostWithMedia(final String postMessage, final String placeId, final String mediaUrl) {
    // loading is already on since uploadMedia.
    ArrayList<Media> list = new ArrayList<>();
    list.add(new Media(mediaUrl));
    // The request carries exactly one Media whatever mediaUrl holds.
    final ShareaCreatePostMediaReq request = new ShareaCreatePostMediaReq(postMessage, placeId, list);
    final Disposable subscribe = ShareaRepository.getInstance().shareaService.createShareaPost(request)
            .flatMapObservable(res -> ShareaRepository.createPostWithMedia(request, res))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(this::publishPost, this::handleUploadError);
    this.disposables.add(subscribe);
}

/**
 * Text-only edit; the server's timestamp goes to timestamp.
 */
public void updatePost(final String postId, final String postMessage) {
    this.loading.setValue(true);
    final Disposable subscribe = ShareaRepository.getInstance().shareaService.updateShareaPost(postId, new CommunityUpdatePostReq(postMessage))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(it -> {
                // Success clears loading before publishing the timestamp; errors clear it in
                // handleUpdateError.
                this.loading.setValue(false);
                publishTimestamp(it);
            }, this::handleUpdateError);
    this.disposables.add(subscribe);
}

/**
 * PUTs the bytes of mediaFile to the pre-signed URL, then hands the file URL to fileUrl.
 */
public void uploadMediaToS3Accelerator(final PreSignedMediaRes media) {
    final String contentType = ImageUtil.getMimeType(this.mediaFile);
    final RequestBody body = RequestBody.create(MediaType.parse(contentType), this.mediaFile);
    // The MIME type taken from mediaFile is both the Content-Type passed to doS3Upload and the
    // body's media type, so the two match. The upload callback takes no value, so the file URL
    // comes from the media argument.
    final Disposable subscribe = ShareaRepository.getInstance().shareaService.doS3Upload(contentType, media.getPresignedURL(), body)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(() -> publishFileUrl(media), this::handleUploadError);
    this.disposables.add(subscribe);
}

}
