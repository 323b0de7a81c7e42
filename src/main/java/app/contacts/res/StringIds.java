/*
 * Five constants copy R.string ids; label_request_date is also named by app.contacts.StringIds,
 * and both constants hold that same id.
 */
package app.contacts.res;

import com.velvifen.kapp.R;

/**
 * String resources used by ActionObserver, ContactRequestAdapter.
 */
public final class StringIds {
    public static final int label_added_you = R.string.label_added_you;
    public static final int label_request_date = R.string.label_request_date;
    public static final int label_request_rejected = R.string.label_request_rejected;
    public static final int label_say_hi = R.string.label_say_hi;
    public static final int message_cancel_success = R.string.message_cancel_success;
}
