/*
 * Four constants, each equal to an R.string id; the details screen's StringIds holds the same four
 * ids, so both screens show identical text.
 */
package app.common.community;

import com.velvifen.kapp.R;

/**
 * String resources used by ShareaFragment.
 */
public final class Strings {
    public static final int error_offline = R.string.error_offline;
    public static final int error_something_wrong_try_again = R.string.error_something_wrong_try_again;
    public static final int message_post_has_been_saved = R.string.message_post_has_been_saved;
    public static final int message_post_has_been_unsaved = R.string.message_post_has_been_unsaved;
}
