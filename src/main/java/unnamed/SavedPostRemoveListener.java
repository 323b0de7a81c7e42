/*
 * Click listener for a saved post in a SavedPostsAdapter BulletinViewHolder. Mode 0 reports
 * onSavedFlagClick with the saved flag. Mode 1 reports onPostClick with the user id, the post id
 * and false as the last argument, where the community holder passes true.
 */
package unnamed;

import android.view.View;

import com.velvifen.profile.model.SavedPost;

import app.profile.savedposts.SavedPostsAdapter;

public final class SavedPostRemoveListener implements View.OnClickListener {
    public final int mode;
    public final Object savedPost;
    public final Object presenter;

    public SavedPostRemoveListener(int mode, Object presenter, Object savedPost) {
        this.mode = mode;
        this.presenter = presenter;
        this.savedPost = savedPost;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                // Modes other than 0 and 1 reach throw null, which raises a NullPointerException.
                throw null;
            }
            SavedPostsAdapter.BulletinViewHolder bulletinViewHolder = (SavedPostsAdapter.BulletinViewHolder) this.presenter;
            // The position is read from the holder at click time and mapped through
            // toPostPosition.
            bulletinViewHolder.adapter.listener.onPostClick(bulletinViewHolder.adapter.toPostPosition(bulletinViewHolder.getAdapterPosition()), ((SavedPost) this.savedPost).getUserId(), ((SavedPost) this.savedPost).getPostId(), false);
        } else {
            SavedPostsAdapter.BulletinViewHolder bulletinViewHolder = (SavedPostsAdapter.BulletinViewHolder) this.presenter;
            bulletinViewHolder.adapter.listener.onSavedFlagClick(bulletinViewHolder.adapter.toPostPosition(bulletinViewHolder.getAdapterPosition()), ((SavedPost) this.savedPost).getSavedFlag());
        }
    }
}
