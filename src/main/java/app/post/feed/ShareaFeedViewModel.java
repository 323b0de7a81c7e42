/*
 * Loads the feed page by page with RxJava and publishes it through LiveData. fetchFeed asks for 20
 * posts and uses lastTimestamp as the cursor once it is set. onFeedLoaded stores or merges the
 * page, and onFeedComplete clears the loading flags and moves the cursor to the last post's
 * timestamp. refresh resets the cursor to restart from the top. The remaining methods apply a
 * nice, useful or follow result to a list and republish it.
 */
package app.post.feed;

import com.velvifen.core_lib.models.ShareaPost;
import com.velvifen.sharea.service.model.response.ShareaFeedRes;

import app.util.AppUtils;
import app.util.BaseRequestBuilder;
import app.sharea.data.ShareaRepository;

import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import core.preferences.AuthPreferences;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ShareaFeedViewModel extends ViewModel {

    public MutableLiveData<List<ShareaPost>> posts;
    public MutableLiveData<Boolean> refreshing;
    public MutableLiveData<Boolean> loading;
    public MutableLiveData<Boolean> emptyState;
    public MutableLiveData<Boolean> hasMorePosts;
    public MutableLiveData<String> errorMessage;
    public MutableLiveData<Boolean> followUpdated;
    public MutableLiveData<String> followError;
    /**
     * isLoading keeps fetchFeed from starting overlapping requests; it is set before subscribing
     * and cleared by onFeedError or onFeedComplete.
     */
    public boolean isLoading;
    public CompositeDisposable disposables;
    /**
     * lastTimestamp 0 means the first page; any other value is sent as the cursor.
     */
    public long lastTimestamp = 0;

    public ShareaFeedViewModel() {
        isLoading = false;
        posts = new MutableLiveData();
        refreshing = new MutableLiveData();
        loading = new MutableLiveData();
        emptyState = new MutableLiveData();
        hasMorePosts = new MutableLiveData();
        errorMessage = new MutableLiveData();
        followUpdated = new MutableLiveData();
        followError = new MutableLiveData();
        loading.setValue(false);
        emptyState.setValue(false);
        disposables = new CompositeDisposable();
    }

    @Override
    protected void onCleared() {
        // Disposing the composite stops any feed request still in flight when the view model is
        // cleared.
        disposables.dispose();
        super.onCleared();
    }

    public void fetchFeed() {
        if (!isLoading) {
            isLoading = true;
            ShareaRepository shareaRepository = ShareaRepository.getInstance();
            // The role is "user" when AuthPreferences.isLoggedIn() returns true and "guest" otherwise.
            String role = AuthPreferences.isLoggedIn() ? "user" : "guest";
            String lang = BaseRequestBuilder.getLanguage();
            String placeId = AppUtils.getLoginPlaceId();
            int count = 20;
            // With lastTimestamp 0 the request sends loadMore false and a null timestamp. After a
            // page whose last post has timestamp 500, it sends true and 500.
            boolean loadMore = lastTimestamp != 0;
            Long timestamp = lastTimestamp != 0 ? lastTimestamp : null;
            // observeOn with true delays errors, so items already received reach onFeedLoaded
            // before onFeedError runs.
            Disposable subscription = shareaRepository.shareaService.getShareaFeedList(role, BaseRequestBuilder.getRequestParam(), placeId, count, loadMore, timestamp)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), true)
                    .subscribe(this::onFeedLoaded, this::onFeedError, this::onFeedComplete);
            disposables.add(subscription);
        }
    }

    public final void onFeedLoaded(ShareaFeedRes response) {
        if (response.getShareaPosts() != null) {
            // The first page, or any page when posts has no value, replaces the list. Later pages
            // append only posts the list does not already contain, compared by equals.
            if (posts.getValue() == null || lastTimestamp == 0) {
                posts.setValue(response.getShareaPosts());
            } else {
                List<ShareaPost> existingPosts = posts.getValue();
                for (ShareaPost post : response.getShareaPosts()) {
                    if (!existingPosts.contains(post)) {
                        existingPosts.add(post);
                    }
                }
                posts.setValue(existingPosts);
            }
            // hasMorePosts is updated only when the response carries a post list.
            hasMorePosts.setValue(response.hasMore());
        }
    }

    public final void onFeedError(Throwable throwable) {
        throwable.printStackTrace();
        refreshing.setValue(null);
        isLoading = false;
        loading.setValue(false);
        emptyState.setValue(false);
    }

    public final void onFeedComplete() {
        isLoading = false;
        loading.setValue(false);
        emptyState.setValue(false);

        if (posts.getValue() != null && !posts.getValue().isEmpty()) {
            // The cursor moves only after a completed request that leaves a non-empty list.
            lastTimestamp = posts.getValue().get(posts.getValue().size() - 1).getTimestamp();
        }
    }

    public void refresh() {
        if (!isLoading) {
            // While a request is running, the cursor is kept and fetchFeed returns at once;
            // loading is set true in either case.
            lastTimestamp = 0;
        }
        loading.setValue(true);
        fetchFeed();
    }

    public void updateNiceCount(String response, ShareaPost sharedPost, List mediaUrls) throws Exception {
        // A response of "1" adds one to the nice count; any other value subtracts one.
        sharedPost.setNiceCount("1".equals(response)
                ? sharedPost.getNiceCount() + 1
                : sharedPost.getNiceCount() - 1);
        // The list passed as mediaUrls, not a copy of posts, is republished.
        posts.setValue(mediaUrls);
    }

    public void onUsefulError(List sharedPost, int errorCode, String sharedMediaUrl, Throwable position) throws Exception {
        int statusCode = AppUtils.getHttpStatusCode(position);
        ShareaPost post = (ShareaPost) sharedPost.get(errorCode);
        // On HTTP 409 the flag is set to the value sharedMediaUrl holds. On any other failure it
        // is set to the opposite ("1" becomes "-1", anything else becomes "1") and errorMessage is
        // set to null. The post is the element of sharedPost at index errorCode.
        if (statusCode == 409) {
            post.setUsefulFlag(sharedMediaUrl);
        } else {
            String oppositeResponse = "1".equals(sharedMediaUrl) ? "-1" : "1";
            post.setUsefulFlag(oppositeResponse);
            errorMessage.setValue(null);
        }
        posts.setValue(sharedPost);
    }

    public void updateFollowFlag(List user, int phoneNumber, boolean country) throws Exception {
        ((ShareaPost) user.get(phoneNumber)).setFollowFlag(country);
        posts.setValue(user);
        // followUpdated carries the flag just applied to the post at index phoneNumber.
        followUpdated.setValue(country);
    }

    public void onFollowError(List permission, int requestCode, boolean grantResults, Throwable sharedUrl) throws Exception {
        String error = AppUtils.getErrorMessage(sharedUrl);
        // After the error is published, the post at index requestCode gets the opposite of
        // grantResults as its follow flag, and the list is republished.
        followError.setValue(error);
        ((ShareaPost) permission.get(requestCode)).setFollowFlag(!grantResults);
        posts.setValue(permission);
    }
}
