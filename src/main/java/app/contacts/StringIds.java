package app.contacts;

import com.velvifen.kapp.R;

/**
 * String resources used by ContactSentAdapter.
 */
public final class StringIds {
    public static final int label_request_date = R.string.label_request_date;
}
