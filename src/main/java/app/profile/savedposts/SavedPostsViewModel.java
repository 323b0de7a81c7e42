/*
 * Holds the saved-posts state as LiveData driven by two triggers. Each value put on refreshTrigger
 * starts a new coroutine liveData block that runs loadSavedPosts with that Boolean, and switchMap
 * drops the previous block's output. Each Pair put on savedFlagTrigger likewise runs a
 * SavedPostToggleJob. Both jobs receive this ViewModel, whose posts, lastTimestamp, hasMore and
 * isLoading fields the scroll listener also reads.
 */
package app.profile.savedposts;

import androidx.lifecycle.LiveData;

import com.velvifen.profile.model.SavedPost;

import app.core.resource.Resource;
import app.core.fragment.CoroutineViewModel;
import app.profile.repository.ProfileRepositoryV2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import androidx.lifecycle.MutableLiveData;
import androidx.arch.core.util.Function;
import androidx.lifecycle.CoroutineLiveDataKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.LiveDataScope;
import kotlin.coroutines.Continuation;

public final class SavedPostsViewModel extends CoroutineViewModel {
    public final MutableLiveData<Boolean> refreshTrigger;
    public final LiveData<Resource<List<SavedPost>>> savedPostsState;
    public final MutableLiveData<Pair<Integer, Boolean>> savedFlagTrigger;
    public final LiveData<Resource<Boolean>> savedFlagState;
    public final ProfileRepositoryV2 repository;

    public final List<SavedPost> posts;
    public long lastTimestamp;
    /**
     * Starts true, so the scroll listener may request more pages until something sets it false.
     */
    public boolean hasMore;
    public boolean isLoading;

    public SavedPostsViewModel(ProfileRepositoryV2 savedPostsRepository) {
        repository = savedPostsRepository;
        posts = new ArrayList<SavedPost>();
        hasMore = true;
        refreshTrigger = new MutableLiveData<Boolean>();
        LiveData data = Transformations.switchMap(this.refreshTrigger, new Function() {
            @Override
            public Object apply(Object value) {
                Boolean offset = (Boolean) value;
                // With the 5000 ms timeout, the block is cancelled only after it has had no active
                // observer for five seconds, so a brief configuration change does not restart the
                // load.
                return CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, (scope, cont) -> LoadSavedPostsContinuationKt.loadSavedPosts(SavedPostsViewModel.this, (LiveDataScope) scope, offset, (Continuation) cont));
            }
        });
        this.savedPostsState = data;
        savedFlagTrigger = new MutableLiveData<Pair<Integer, Boolean>>();
        data = Transformations.switchMap(savedFlagTrigger, new Function() {
            @Override
            public Object apply(Object value) {
                Pair flagInfo = (Pair) value;
                return CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, (scope, cont) -> new SavedPostToggleJob(flagInfo, SavedPostsViewModel.this).invoke((LiveDataScope) scope, (Continuation) cont));
            }
        });

        this.savedFlagState = data;
    }

    public final void updateSavedFlag(int position, boolean flag, SavedPost post) {
        // position must be a valid index into posts whenever this check passes, including
        // when post is null. The flag is set on the item at position, not on post.
        if (posts.contains(post) || post == null) {
            posts.get(position).setSavedFlag(flag);
        }
    }
}
