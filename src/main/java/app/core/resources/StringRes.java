/*
 * Ten constants copy R.string ids of the same names: success messages for adding, editing and
 * deleting, plus labels and a confirmation prompt for deleting a reply.
 */
package app.core.resources;

import com.velvifen.kapp.R;

/**
 * String resources used by EditCommentActivity, FullCommentActivity.
 */
public final class StringRes {
    public static final int add_reply_success_message = R.string.add_reply_success_message;
    public static final int confirm_delete_reply = R.string.confirm_delete_reply;
    public static final int delete_reply_success_message = R.string.delete_reply_success_message;
    public static final int edit_comment_success_message = R.string.edit_comment_success_message;
    /**
     * This is the same generic error id that the community and messaging StringIds classes and
     * Strings also name.
     */
    public static final int error_something_wrong_try_again = R.string.error_something_wrong_try_again;
    public static final int full_comment_title = R.string.full_comment_title;
    public static final int label_cancel = R.string.label_cancel;
    public static final int label_delete = R.string.label_delete;
    public static final int label_delete_reply = R.string.label_delete_reply;
    public static final int label_edit = R.string.label_edit;
}
