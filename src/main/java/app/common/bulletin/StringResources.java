/*
 * Re-exports ten string ids from R.string as int constants for the bulletin package. Each value
 * follows the id the build assigns, and removing a string resource breaks compilation at this
 * class.
 */
package app.common.bulletin;

import com.velvifen.kapp.R;

/**
 * String resources used by PostDetailsActivity.
 */
public final class StringResources {
    public static final int confirm_delete_comment = R.string.confirm_delete_comment;
    public static final int error_offline = R.string.error_offline;
    public static final int error_something_wrong_try_again = R.string.error_something_wrong_try_again;
    public static final int label_cancel = R.string.label_cancel;
    public static final int label_delete = R.string.label_delete;
    public static final int label_delete_comment = R.string.label_delete_comment;
    /**
     * Both success messages are separate resources from the error strings above, so each one can
     * be changed on its own.
     */
    public static final int message_delete_comment_success = R.string.message_delete_comment_success;
    public static final int message_post_comment_success = R.string.message_post_comment_success;
    public static final int toast_msg_error_add_comment = R.string.toast_msg_error_add_comment;
    public static final int view_post_title = R.string.view_post_title;
}
