package app.myposts;

import com.velvifen.core_lib.models.ShareaPost;

import app.sharea.data.ShareaRepository;

import n.a.b.a.g.j;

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
        // Each post that reaches postUpdateTrigger becomes a new DeletePostAction. The cast fails
        // if the value is not a ShareaPost.
        return j.a(null, 0L, new DeletePostAction((ShareaPost)input, null, this), 3);
    }

    public final MyPostsViewModel viewModel;
    public final ShareaRepository repository;
}
