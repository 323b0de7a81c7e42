package app.post.upload;

import com.velvifen.core_lib.models.PostMedia;
import com.velvifen.core_lib.models.ShareaPost;
import com.velvifen.sharea.service.model.request.CommunityPresignedReq;
import com.velvifen.sharea.service.model.request.CommunityUpdatePostMediaReq;
import com.velvifen.sharea.service.model.request.Media;
import com.velvifen.sharea.service.model.response.CommunityUpdatePostRes;
import com.velvifen.sharea.service.model.response.PreSignedMediaRes;

import app.util.AppUtils;
import app.util.StringUtil;
import app.sharea.data.ShareaRepository;

import java.io.File;
import java.util.ArrayList;

import o.o.c0;
import o.o.m0;

import r.a.c0.b;
import r.a.c0.c;

public class CommunityPostViewModel extends m0 {
    public c0<Boolean> loading;
    public c0<String> errorMessage;
    public c0<ShareaPost> updatedPost;
    public c0<Long> timestamp;
    public c0<CommunityUpdatePostRes> updatePostResult;
    public c0<PreSignedMediaRes> presignedMedia;
    public c0<String> fileUrl;
    public File mediaFile;
    public b disposables;

    public CommunityPostViewModel() {
        this.loading = new c0();
        this.errorMessage = new c0();
        this.updatedPost = new c0();
        this.timestamp = new c0();
        this.updatePostResult = new c0();
        this.presignedMedia = new c0();
        this.fileUrl = new c0();
        this.disposables = new b();
    }

/**
 * Replaces any media list already on the post with a single entry for mediaUrl, then hands the
 * post to updatedPost and sets loading to false.
 */
public void attachMediaToPost(String mediaUrl , ShareaPost sharedPost) throws Exception {
    ArrayList mediaUrls = new ArrayList();
    PostMedia postMedia = new PostMedia();
    postMedia.setUrl(mediaUrl);
    mediaUrls.add(postMedia);
    sharedPost.setMediaList(mediaUrls);
    updatedPost.b((sharedPost));
    loading.b(false);
}

public void publishFileUrl(final PreSignedMediaRes liveData)  throws Exception{
    String fileURL = liveData.getFileURL();
    fileUrl.b( fileURL);
}

/**
 * Sets loading to true before the request starts; both error handlers set it back to false.
 */
public void uploadMedia(final File mediaFile) {
    this.loading.b(true);
    this.mediaFile = mediaFile;
    final ShareaRepository repository = ShareaRepository.getInstance();
    // The pre-signed request carries only the extension taken from the file, not its contents.
    String fileExt = AppUtils.getImageExtension(mediaFile);
    final c subscribe = repository.shareaService.doPreSignedMedia(new CommunityPresignedReq(fileExt))
            .flatMap(ShareaRepository::emitPreSignedMedia)
            .subscribeOn(r.a.i0.a.c)
            .observeOn(r.a.b0.a.a.a()).subscribe(new PresignedMediaConsumer(this), this::handleUploadError);

    // Each subscription is added to disposables, the same container that b() acts on.
    this.disposables.c(subscribe);
}

public void updatePostMedia(final String postId, final String postMessage, final String mediaUrl) {
    final ShareaRepository repository = ShareaRepository.getInstance();

    ArrayList list = new ArrayList();
    // An empty mediaUrl leaves the list empty, so the request is sent with no Media entry.
    if(StringUtil.isNotEmpty(mediaUrl)){
        list.add(new Media(mediaUrl));
    }
    final c subscribe = repository.shareaService.updateShareaPostMedia(postId, new CommunityUpdatePostMediaReq(postMessage, list))
            .subscribeOn(r.a.i0.a.c)
            .observeOn(r.a.b0.a.a.a()).subscribe(it -> {
                // mediaUrl is copied onto the response, so updatePostResult carries the URL that
                // was sent with the request.
                it.setNewMediaUrl(mediaUrl);
                this.updatePostResult.b(it);
            }, this::handleUpdateError);
    this.disposables.c(subscribe);
}

public final void publishPost(final ShareaPost liveData) {
    updatedPost.b(liveData);
    loading.b(false);
}

public final void publishTimestamp(final CommunityUpdatePostRes liveData) {
    timestamp.b(liveData.getTimestamp());
}

/**
 * Sets loading to false, then passes the message from AppUtils to errorMessage; the stack trace is
 * only printed.
 */
public final void handleUpdateError(final Throwable errorMessage) {
    this.loading.b(false);
    this.errorMessage.b(AppUtils.getErrorMessage(errorMessage));
    errorMessage.printStackTrace();
}

@Override
public void b() {
    this.disposables.a();
}

public final void handleUploadError(final Throwable errorMessage) {
    this.loading.b(false);
    this.errorMessage.b(AppUtils.getErrorMessage(errorMessage));
    errorMessage.printStackTrace();
}

}
