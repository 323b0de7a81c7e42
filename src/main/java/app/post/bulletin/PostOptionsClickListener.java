/*
 * Routes a tap on a post's options control either to a login prompt or to the adapter's post
 * listener. The choice depends on the login state at click time.
 */
package app.post.bulletin;

import android.view.View;

import com.velvifen.core_lib.models.Post;

import app.bulletin.listener.PostListener;
import app.listener.Callback;
import app.ui.CommentItemView;

import core.preferences.AuthPreferences;

/**
 * When AuthPreferences.isLoggedIn() is false, only the login callback runs. Otherwise the post goes to
 * onPostOptionsClicked. A null callback or listener drops the click.
 */
public final class PostOptionsClickListener implements View.OnClickListener {
    public final PostAdapter.PostViewHolder $owner;
    public final Post $post;

    public PostOptionsClickListener(PostAdapter.PostViewHolder postViewHolder, Post post, CommentItemView.OnContactClickListener onContactClickListener, int position) {
        super();
        $owner = postViewHolder;
        $post = post;
    }

    @Override
    public final void onClick(View view) {
        boolean loggedIn = AuthPreferences.isLoggedIn();
        // The enclosing PostAdapter. Its callback and postListener are looked up on each click,
        // not captured when the listener is built.
        PostAdapter adapter = $owner.this$0;
        if (!loggedIn) {
            Callback callback = adapter.callback;
            if (callback != null) {
                callback.onLoginRequired();
            }
        } else {
            PostListener listener = adapter.postListener;
            if (listener != null) {
                // Only the post is passed. This listener stores no row position.
                listener.onPostOptionsClicked($post);
            }
        }
    }
}
