/*
 * Converts a tap on a post's useful marker into an onUsefulClicked event carrying the row
 * position, the current flag and the toggled flag. When the user is not logged in, it raises a
 * login prompt instead.
 */
package app.post.bulletin;

import android.view.View;

import com.velvifen.core_lib.models.Post;

import app.bulletin.listener.PostListener;
import app.listener.Callback;
import app.ui.CommentItemView;

import core.preferences.AuthPreferences;

public final class UsefulFlagClickListener implements View.OnClickListener {
    public final PostAdapter.PostViewHolder $owner;
    public final int $position;
    public final Post $post;

    public UsefulFlagClickListener(PostAdapter.PostViewHolder postViewHolder, Post post, CommentItemView.OnContactClickListener onContactClickListener, int position) {
        super();
        $owner = postViewHolder;
        $post = post;
        $position = position;
    }

    @Override
    public final void onClick(View view) {
        if (AuthPreferences.isLoggedIn()) {
            String usefulFlag = $post.getUsefulFlag();
            // toggle: "1" becomes "-1", anything else becomes "1"
            String newFlag = "1";
            // The comparison is null-safe, so a post with no flag yet gets "1". For example, a
            // null flag sends (position, null, "1"), and "1" sends (position, "1", "-1").
            if (kotlin.text.StringsKt.equals(usefulFlag, "1", true)) {
                newFlag = "-1";
            }
            PostListener listener = $owner.this$0.postListener;
            if (listener != null) {
                listener.onUsefulClicked($position, usefulFlag, newFlag);
            }
        } else {
            Callback callback = $owner.this$0.callback;
            if (callback != null) {
                callback.onLoginRequired();
            }
        }
    }
}
