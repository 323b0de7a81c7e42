/*
 * Copies thirteen string ids from R for the group chat info screen: the member removal dialog and
 * its messages, the member count label, and the group deletion texts.
 */
package app.modules.messaging;

import com.velvifen.kapp.R;

/**
 * String resources used by GroupChatInfoActivity.
 */
public final class Strings {
    public static final int body_remove_member_dialog = R.string.body_remove_member_dialog;
    /**
     * These overlap StringIds in this package: the confirm, error, cancel, leave-delete,
     * delete-success, progress and title constants read the same R fields, so both holders stay in
     * step.
     */
    public static final int confirm_delete_gc = R.string.confirm_delete_gc;
    public static final int error_something_wrong_try_again = R.string.error_something_wrong_try_again;
    public static final int label_cancel = R.string.label_cancel;
    public static final int label_leave_delete = R.string.label_leave_delete;
    public static final int label_members_count = R.string.label_members_count;
    public static final int label_remove = R.string.label_remove;
    public static final int label_remove_member_success = R.string.label_remove_member_success;
    public static final int message_delete_thread_success = R.string.message_delete_thread_success;
    public static final int progress_delete_gc = R.string.progress_delete_gc;
    public static final int progress_please_wait = R.string.progress_please_wait;
    public static final int title_delete_gc = R.string.title_delete_gc;
    public static final int title_remove_member_dialog = R.string.title_remove_member_dialog;
}
