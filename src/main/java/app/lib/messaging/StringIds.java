/*
 * Ten constants copy R.string ids of the same names. Each is an int id that code resolves through
 * Resources; none holds the text itself.
 */
package app.lib.messaging;

import com.velvifen.kapp.R;

/**
 * String resources used by SharePostActivity.
 */
public final class StringIds {
    /**
     * These two error ids are the same resources that the community StringIds and Strings classes
     * name.
     */
    public static final int error_offline = R.string.error_offline;
    public static final int error_offline_message = R.string.error_offline_message;
    public static final int error_something_wrong_try_again = R.string.error_something_wrong_try_again;
    public static final int label_please_try_again = R.string.label_please_try_again;
    public static final int label_something_went_wrong = R.string.label_something_went_wrong;
    public static final int no_results = R.string.no_results;
    public static final int no_sharea_contacts = R.string.no_sharea_contacts;
    public static final int post_source = R.string.post_source;
    public static final int start_adding_contacts = R.string.start_adding_contacts;
    public static final int try_search_again = R.string.try_search_again;
}
