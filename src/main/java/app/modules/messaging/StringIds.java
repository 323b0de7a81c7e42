/*
 * Copies twenty-two string ids from R for the group chat screen, inbox and share-post adapter:
 * delete and discard confirmations, progress and error texts, action labels and message send
 * states.
 */
package app.modules.messaging;

import com.velvifen.kapp.R;

/**
 * String resources used by GroupChatActivity, InboxFragment, SharePostAdapter.
 */
public final class StringIds {
    /**
     * The _gc and _p2p suffixes recur on the confirm, progress and title constants, giving a
     * matching trio for each suffix.
     */
    public static final int confirm_delete_gc = R.string.confirm_delete_gc;
    public static final int confirm_delete_p2p = R.string.confirm_delete_p2p;
    public static final int confirm_discard_unsent_message = R.string.confirm_discard_unsent_message;
    public static final int error_sending_message = R.string.error_sending_message;
    /**
     * This is the same R field as error_something_wrong_try_again in this package's Strings holder
     * and in the home StringIds.
     */
    public static final int error_something_wrong_try_again = R.string.error_something_wrong_try_again;
    public static final int label_cancel = R.string.label_cancel;
    public static final int label_chats = R.string.label_chats;
    public static final int label_delete = R.string.label_delete;
    public static final int label_discard = R.string.label_discard;
    public static final int label_go_back = R.string.label_go_back;
    public static final int label_leave_delete = R.string.label_leave_delete;
    public static final int label_resend = R.string.label_resend;
    public static final int message_delete_thread_success = R.string.message_delete_thread_success;
    public static final int progress_delete_gc = R.string.progress_delete_gc;
    public static final int progress_delete_p2p = R.string.progress_delete_p2p;
    public static final int progress_please_wait = R.string.progress_please_wait;
    /**
     * The constants send, sending and sent are three distinct R.string ids; none is derived from
     * another.
     */
    public static final int send = R.string.send;
    public static final int sending = R.string.sending;
    public static final int sent = R.string.sent;
    public static final int title_delete_gc = R.string.title_delete_gc;
    public static final int title_delete_p2p = R.string.title_delete_p2p;
    public static final int title_unsent_message = R.string.title_unsent_message;
}
