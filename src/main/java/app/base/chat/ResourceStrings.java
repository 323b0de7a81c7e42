/*
 * Re-exports five string ids from R.string as int constants for the chat package, so a missing
 * string resource fails the build at this class.
 */
package app.base.chat;

import com.velvifen.kapp.R;

/**
 * String resources used by ChatMessageAdapter.
 */
public final class ResourceStrings {
    public static final int label_message_status_failed = R.string.label_message_status_failed;
    public static final int label_message_status_time = R.string.label_message_status_time;
    public static final int post_source = R.string.post_source;
    public static final int sending = R.string.sending;
    public static final int today = R.string.today;
}
