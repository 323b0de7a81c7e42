package app.bulletin.listener;

import com.velvifen.core_lib.models.Post;

public interface PostListener {
    void onPostActionSelected(Post post, String action);
    void onPostSelected(Post post);
    void onPostDeleted(Post post);
    /**
     * The item is identified by its list position; updateType and referenceId are passed through
     * as plain strings.
     */
    void onItemUpdated(int position, String updateType, String referenceId);
    /**
     * shouldToggle is a boxed Boolean and so may be null.
     */
    void onItemToggled(int position, Boolean shouldToggle);
}
