/*
 * Integer aliases of twelve R.string ids, each equal to its R field: labels for cancel, leave,
 * retry, image selection, posting, updating and editing, a leave-page title and description, and
 * messages for a sent or an updated post.
 */
package app.resources5;

import com.velvifen.kapp.R;

/**
 * String resources used by CreateEditCommunityPostActivity.
 */
public final class StringIds {
    public static final int confirm_leave_page_description = R.string.confirm_leave_page_description;
    public static final int label_cancel = R.string.label_cancel;
    public static final int label_create_post_to = R.string.label_create_post_to;
    public static final int label_edit_post = R.string.label_edit_post;
    public static final int label_leave = R.string.label_leave;
    public static final int label_leave_page = R.string.label_leave_page;
    public static final int label_post = R.string.label_post;
    public static final int label_retry = R.string.label_retry;
    public static final int label_select_image = R.string.label_select_image;
    public static final int label_update = R.string.label_update;
    public static final int message_post_sent = R.string.message_post_sent;
    public static final int message_post_updated = R.string.message_post_updated;
}
