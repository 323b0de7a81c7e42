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

    /** The row's save button: follow is the new state the user asked for. */
    void onFollowChange(Post post, boolean follow);

    /** Row listeners written against these names reach the members above. */
    default void onCommentEntrypointClicked(Post post, String entrypoint) {
        onPostActionSelected(post, entrypoint);
    }

    default void onFollowClicked(int position, Boolean following) {
        onItemToggled(position, following);
    }

    default void onPostOptionsClicked(Post post) {
        onPostSelected(post);
    }

    default void onUsefulClicked(int position, String oldUsefulFlag, String usefulFlag) {
        onItemUpdated(position, oldUsefulFlag, usefulFlag);
    }
}
