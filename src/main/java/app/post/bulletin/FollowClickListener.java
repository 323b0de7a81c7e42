package app.post.bulletin;

import android.view.View;

import com.velvifen.core_lib.models.Post;

import app.bulletin.listener.PostListener;
import app.listener.Callback;
import app.ui.CommentItemView;

import core.preferences.AuthPreferences;

/**
 * Sends the follow state as read at click time, not a toggled value. The flag is read before the
 * AuthPreferences.isLoggedIn() check. A null callback or listener drops the click.
 */
public final class FollowClickListener implements View.OnClickListener {
    public final PostAdapter.PostViewHolder $owner;
    public final int $position;
    public final Post $post;

    public FollowClickListener(PostAdapter.PostViewHolder postViewHolder, Post post, CommentItemView.OnContactClickListener onContactClickListener, int position) {
        super();
        $owner = postViewHolder;
        $post = post;
        $position = position;
    }

    @Override
    public final void onClick(View view) {
        boolean followFlag = $post.isFollowFlag();
        boolean loggedIn = AuthPreferences.isLoggedIn();
        PostAdapter adapter = $owner.this$0;
        if (!loggedIn) {
            Callback callback = adapter.callback;
            if (callback != null) {
                callback.onLoginRequired();
            }
        } else {
            PostListener listener = adapter.postListener;
            if (listener != null) {
                listener.onFollowClicked($position, Boolean.valueOf(followFlag));
            }
        }
    }
}
