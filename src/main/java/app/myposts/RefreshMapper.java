/*
 * For each value set on refreshTrigger, builds a coroutine LiveData running LoadMyPostsAction with
 * that value, with a 5000 ms timeout.
 */
package app.myposts;

import app.sharea.data.ShareaRepository;

import androidx.lifecycle.CoroutineLiveDataKt;

/**
 * Maps a refresh request to the LiveData that loads the user's posts
 */
public final class RefreshMapper <I, O> implements androidx.arch.core.util.Function {
    public RefreshMapper(MyPostsViewModel viewModel, ShareaRepository repository) {
        this.viewModel = viewModel;
        this.repository = repository;
    }

    @Override
    public Object apply(final Object input) {
        // input is cast to Boolean, so the trigger must carry a Boolean or null.
        return CoroutineLiveDataKt.liveData(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, 5000L, new LoadMyPostsAction((Boolean)input, this));
    }

    public final MyPostsViewModel viewModel;
    public final ShareaRepository repository;
}
