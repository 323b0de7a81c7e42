/*
 * Fifteen constants, each equal to the R.string id of the same name, give the details screen its
 * prompts, labels and messages from this package.
 */
package app.common.community;

import com.velvifen.kapp.R;

/**
 * String resources used by ShareaDetailsActivity.
 */
public final class StringIds {
    /**
     * Deletion texts come in one set per target, comment or post: a confirm_ prompt, a
     * label_delete_ id and a message_ success id.
     */
    public static final int confirm_delete_comment = R.string.confirm_delete_comment;
    public static final int confirm_delete_post = R.string.confirm_delete_post;
    /**
     * These two error ids are the same resources that Strings names for the feed screen.
     */
    public static final int error_offline = R.string.error_offline;
    public static final int error_something_wrong_try_again = R.string.error_something_wrong_try_again;
    public static final int label_cancel = R.string.label_cancel;
    public static final int label_delete = R.string.label_delete;
    public static final int label_delete_comment = R.string.label_delete_comment;
    public static final int label_delete_post = R.string.label_delete_post;
    public static final int label_post_details = R.string.label_post_details;
    public static final int label_post_not_available = R.string.label_post_not_available;
    public static final int message_delete_comment_success = R.string.message_delete_comment_success;
    public static final int message_delete_success = R.string.message_delete_success;
    public static final int message_post_comment_success = R.string.message_post_comment_success;
    /**
     * The saved and unsaved pair is also named by Strings, StringResources5 and MessageIds, and
     * all of them point at the same resources.
     */
    public static final int message_post_has_been_saved = R.string.message_post_has_been_saved;
    public static final int message_post_has_been_unsaved = R.string.message_post_has_been_unsaved;
}
