/*
 * Turns a tap on a post's comment entrypoint into either a login prompt or a comment-entrypoint
 * event for that post. It reads the login state and the enclosing PostAdapter's handlers at the
 * moment of the click.
 */
package app.post.bulletin;

import com.velvifen.core_lib.models.Post;
import com.velvifen.ui_lib.ui.CommentView;

import app.bulletin.listener.PostListener;
import app.listener.Callback;
import app.ui.CommentItemView;

import core.preferences.AuthPreferences;

/**
 * When AuthPreferences.isLoggedIn() is false, only the login callback runs. Otherwise the post and entrypoint go to
 * postListener. A null callback or listener drops the click.
 */
public final class CommentEntryListener implements CommentView.OnViewCommentsListener {
    public final PostAdapter.PostViewHolder $owner;
    public final Post $post;

    public CommentEntryListener(PostAdapter.PostViewHolder postViewHolder, Post post, CommentItemView.OnContactClickListener onContactClickListener, int position) {
        $owner = postViewHolder;
        $post = post;
    }

    @Override
    public final void onEntrypointClick(String entrypoint) {
        boolean loggedIn = AuthPreferences.isLoggedIn();
        // this$0 is the PostAdapter that encloses the holder. Its callback and postListener are
        // read on each click, so handlers set or cleared after binding take effect.
        PostAdapter adapter = $owner.this$0;
        if (!loggedIn) {
            Callback callback = adapter.callback;
            if (callback != null) {
                callback.onLoginRequired();
            }
        } else {
            PostListener listener = adapter.postListener;
            if (listener != null) {
                listener.onCommentEntrypointClicked($post, entrypoint);
            }
        }
    }
}
