/*
 * Click listener for a saved post in a SavedPostsAdapter CommunityViewHolder. Mode 0 reports
 * onSavedFlagClick with the post's saved flag. Mode 1 reports onPostClick with its user id, its
 * post id and true as the last argument. Any other mode throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import com.velvifen.profile.model.SavedPost;

import app.profile.savedposts.SavedPostsAdapter;

public final class SavedPostListener implements View.OnClickListener {
    public final int mode;
    public final Object savedPost;
    public final Object presenter;

    public SavedPostListener(int mode, Object presenter, Object savedPost) {
        this.mode = mode;
        this.presenter = presenter;
        this.savedPost = savedPost;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                throw null;
            }
            SavedPostsAdapter.CommunityViewHolder communityViewHolder = (SavedPostsAdapter.CommunityViewHolder) this.presenter;
            // The position is the holder's adapter position at click time, passed through the
            // adapter's toPostPosition; it is not fixed when the listener is built.
            communityViewHolder.adapter.listener.onPostClick(communityViewHolder.adapter.toPostPosition(communityViewHolder.getAdapterPosition()), ((SavedPost) this.savedPost).getUserId(), ((SavedPost) this.savedPost).getPostId(), true);
        } else {
            SavedPostsAdapter.CommunityViewHolder communityViewHolder = (SavedPostsAdapter.CommunityViewHolder) this.presenter;
            communityViewHolder.adapter.listener.onSavedFlagClick(communityViewHolder.adapter.toPostPosition(communityViewHolder.getAdapterPosition()), ((SavedPost) this.savedPost).getSavedFlag());
        }
    }
}
