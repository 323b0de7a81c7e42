/*
 * Loads the feed in pages of 35 and publishes the post list through LiveData. lastTimestamp is the
 * paging cursor: loadFeed sends it to the repository and appendPosts merges each batch. Completion
 * runs resetLoading and an error runs onLoadError; both move the cursor to the last post and clear
 * the loading flag. The other methods patch one post after an action and republish the list.
 */
package feed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvifen.bulletinboard.service.repository.BulletinBoardRepository;
import com.velvifen.core_lib.models.Post;

import app.util.AppUtils;

import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class FeedViewModel extends ViewModel {

    /**
     * Single-request guard. loadFeed sets it, and only resetLoading or onLoadError clear it, so
     * scroll-driven calls during a fetch are ignored.
     */
    public boolean loading = false;
    /**
     * Zero means no page has loaded yet. loadFeed then sends false as its last argument, and
     * appendPosts replaces the list instead of appending.
     */
    public long lastTimestamp;
    /**
     * Id of the last loaded post. A post with this id in the next batch is skipped as an overlap.
     */
    public String lastPostId;
    public MutableLiveData<List<Post>> posts = new MutableLiveData<>();

    public MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public MutableLiveData<String> loadError     = new MutableLiveData<>();

    public MutableLiveData<String>  infoMessage   = new MutableLiveData<>();
    public MutableLiveData<String>  actionError   = new MutableLiveData<>();
    public MutableLiveData<Boolean> followResult  = new MutableLiveData<>();
    public MutableLiveData<String>  followError   = new MutableLiveData<>();
    public MutableLiveData<Post> postUpdate  = new MutableLiveData<>();

    public CompositeDisposable disposables = new CompositeDisposable();

    public void loadFeed(@Nullable String category) {
        if (loading)
            return;

        loading = true;
        loadingState.setValue(true);
        Disposable subscription = BulletinBoardRepository.createFeedRepository()
                .doGetPostFeedByCategory(
                        category,
                        35,
                        lastTimestamp,
                        lastTimestamp != 0
                )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(this::appendPosts, this::onLoadError, this::resetLoading);
        disposables.add(subscription);
    }

    public void updatePost(@Nullable Post post) {
        if (post == null || post.getCommentBase() == null)
            return;

        // The post is located with Post.equals. The stored locationTag is copied onto the incoming
        // post so it survives the replacement.
        List<Post> existingList = posts.getValue();
        int index = existingList.indexOf(post);
        if (index == -1)
            return;

        post.setLocationTag(existingList.get(index).getLocationTag());
        existingList.set(index, post);
        posts.setValue(existingList);
    }

    public final void onLoadError(Throwable throwable) {
        updateCursor();
        loading = false;
        loadingState.setValue(false);
        throwable.printStackTrace();
        loadError.setValue(null);
    }

    /**
     * The cursor moves only after a batch finishes, so appendPosts still compares against the
     * previous page's last post. An empty or missing list leaves both cursor fields unchanged.
     */
    public final void updateCursor() {
        if (posts.getValue() != null && !posts.getValue().isEmpty()) {
            List<Post> _posts = posts.getValue();
            lastTimestamp = _posts.get(_posts.size() - 1).getPageTimestamp();
            lastPostId = _posts.get(_posts.size() - 1).getPostId();
        }
    }

    public final void resetLoading() {
        updateCursor();
        loading = false;
        loadingState.setValue(false);
    }

    public final void appendPosts(@NonNull List<Post> newPosts) {
        if (posts.getValue() == null || lastTimestamp == 0) {
            posts.setValue(newPosts);
        } else {
            List<Post> existingList = posts.getValue();
            for(Post post : newPosts) {
                // Example: if the previous page ended with post p35 and the new batch starts with
                // p35, that post is dropped and the rest are added to the same list instance.
                if (!post.getPostId().equals(lastPostId))
                    existingList.add(post);
            }
            posts.setValue(existingList);
        }
    }

    public void emitPost(List<Post> posts, int pos) throws Exception {
        postUpdate.setValue(posts.get(pos));
    }

    public void onUsefulUpdate(List<Post> viewPosts, int pos, String usn, String newFlag, Throwable throwable) throws Exception {
        int code = AppUtils.getHttpStatusCode(throwable);
        String error = AppUtils.getErrorMessage(throwable);

        // Status 409 restores the previous flag usn. Any other status applies newFlag, adds its
        // numeric value to niceCount (5 with "-1" becomes 4) and posts the error message.
        if (code == 409) {
            viewPosts.get(pos).setUsefulFlag(usn);
        }
        else {
            viewPosts.get(pos).setUsefulFlag(newFlag);
            viewPosts.get(pos).setNiceCount(viewPosts.get(pos).getNiceCount() + Integer.parseInt(newFlag));
            actionError.setValue(error);
        }
        posts.setValue(viewPosts);
        postUpdate.setValue(viewPosts.get(pos));
    }

    public void onFollowUpdated(List<Post> viewPosts, int pos, boolean flag) throws Exception {
        viewPosts.get(pos).setFollowFlag(flag);
        posts.setValue(viewPosts);
        followResult.setValue(flag);
    }

    public void onFollowError(List<Post> viewPosts, int pos, boolean flag, Throwable e) throws Exception {
        String error = AppUtils.getErrorMessage(e);
        followError.setValue(error);
        viewPosts.get(pos).setFollowFlag(!flag);
        posts.setValue(viewPosts);
    }

    @Override
    public void onCleared() {
        disposables.dispose();
    }
}
