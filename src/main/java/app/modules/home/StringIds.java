/*
 * Gathers the string ids for the post search screen: offline and generic errors, the search hint,
 * the inactive-search labels and the no-result messages, each copied from R under the same name.
 */
package app.modules.home;

import com.velvifen.kapp.R;

/**
 * String resources used by SearchPostActivity.
 */
public final class StringIds {
    public static final int error_offline = R.string.error_offline;
    public static final int error_offline_message = R.string.error_offline_message;
    /**
     * This is the same R field as the error_something_wrong_try_again constant in the messaging
     * string holders.
     */
    public static final int error_something_wrong_try_again = R.string.error_something_wrong_try_again;
    public static final int hint_search_post = R.string.hint_search_post;
    public static final int label_search_inactive = R.string.label_search_inactive;
    public static final int label_search_inactive_subtitle = R.string.label_search_inactive_subtitle;
    public static final int message_no_matching_result = R.string.message_no_matching_result;
    public static final int message_try_other_keyword = R.string.message_try_other_keyword;
}
