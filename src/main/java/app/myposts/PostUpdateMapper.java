/*
 * For each post set on postUpdateTrigger, builds a coroutine LiveData that runs DeletePostAction
 * for that post. The block is kept alive for 5000 ms after its last observer leaves.
 */
package app.myposts;

import com.velvifen.core_lib.models.ShareaPost;

import app.sharea.data.ShareaRepository;

import androidx.lifecycle.CoroutineLiveDataKt;

/**
 * Maps a post chosen for deletion to the LiveData that deletes it
 */
public final class PostUpdateMapper <I, O> implements androidx.arch.core.util.Function {
    public PostUpdateMapper(MyPostsViewModel viewModel, ShareaRepository repository) {
        this.viewModel = viewModel;
        this.repository = repository;
    }

    @Override
    public Object apply(final Object input) {
        return CoroutineLiveDataKt.liveData(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, 5000L, new DeletePostAction((ShareaPost)input, this));
    }

    /**
     * Both fields reach DeletePostAction through this mapper.
     */
    public final MyPostsViewModel viewModel;
    public final ShareaRepository repository;
}
