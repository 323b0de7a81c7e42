/*
 * Holds the My Posts screen state and wires two triggers to repository work. Setting
 * refreshTrigger runs RefreshMapper, whose result appears on postsOnRefresh. Setting
 * postUpdateTrigger to a post runs PostUpdateMapper, whose result appears on postUpdates. Each
 * time a trigger changes, switchMap drops the previous request's LiveData.
 */
package app.myposts;

import androidx.lifecycle.LiveData;

import com.velvifen.core_lib.models.ShareaPost;

import app.core.fragment.CoroutineViewModel;
import app.core.resource.Resource;
import app.sharea.data.ShareaRepository;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Transformations;

import androidx.lifecycle.MutableLiveData;

public final class MyPostsViewModel extends CoroutineViewModel {
    /**
     * posts, pageNumber and loadingMore keep their defaults here, and canLoadMore starts true;
     * other classes read and change them.
     */
    public boolean canLoadMore;
    public final LiveData<Resource<List<ShareaPost>>> postsOnRefresh;
    public final LiveData<Resource<List<ShareaPost>>> postUpdates;
    public final MutableLiveData<ShareaPost> postUpdateTrigger;
    public final List<ShareaPost> posts = new ArrayList<ShareaPost>();
    public final MutableLiveData<Boolean> refreshTrigger = new MutableLiveData<>();
    public int pageNumber;
    public boolean loadingMore;
    
    public MyPostsViewModel(ShareaRepository repository) {
        // refreshTrigger is created in its declaration before this body runs, so it is non-null
        // here.
        MutableLiveData source = refreshTrigger;
        final RefreshMapper mapper = new RefreshMapper(this, repository);
        // The mapper runs only while postsOnRefresh has an active observer and refreshTrigger
        // receives a value.
        LiveData outputLiveData = Transformations.switchMap(source, mapper);
        Intrinsics.checkExpressionValueIsNotNull(outputLiveData, "Transformations.switchMap(this) { transform(it) }");
        this.postsOnRefresh = outputLiveData;
        this.canLoadMore = true;
        this.postUpdateTrigger = new MutableLiveData<ShareaPost>();
        source = this.postUpdateTrigger;
        final PostUpdateMapper mapper2 = new PostUpdateMapper(this, repository);
        LiveData<Resource<List<ShareaPost>>> postUpdateLiveData = Transformations.switchMap(source, mapper2);
        Intrinsics.checkExpressionValueIsNotNull(postUpdateLiveData, "Transformations.switchMap(this) { transform(it) }");
        postUpdates = postUpdateLiveData;
    }
}
