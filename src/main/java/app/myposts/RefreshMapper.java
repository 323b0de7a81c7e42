package app.myposts;

import app.sharea.data.ShareaRepository;

import n.a.b.a.g.j;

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
        // The input is cast to Boolean, so anything pushed to refreshTrigger must be a Boolean or
        // null.
        return j.a(null, 0L, new LoadMyPostsAction((Boolean)input, null, this), 3);
    }

    public final MyPostsViewModel viewModel;
    public final ShareaRepository repository;
}
