/*
 * Copies twelve string ids for the change-location screen from R: the title, the dialogs for the
 * save limit and for unsaving the primary location, location labels, and save and remove success
 * messages.
 */
package app.modules.location;

import com.velvifen.kapp.R;

/**
 * String resources used by ChangeLocationActivity.
 */
public final class StringRes {
    /**
     * Every constant below takes its value directly from the R.string field of the same name, so a
     * change to R flows through here.
     */
    public static final int change_loc_title = R.string.change_loc_title;
    public static final int dialog_loc_save_limit_msg = R.string.dialog_loc_save_limit_msg;
    public static final int dialog_loc_save_limit_title = R.string.dialog_loc_save_limit_title;
    public static final int dialog_unsave_primary_msg = R.string.dialog_unsave_primary_msg;
    public static final int dialog_unsave_primary_title = R.string.dialog_unsave_primary_title;
    public static final int label_auto_search_location_detected = R.string.label_auto_search_location_detected;
    public static final int label_fetching_loc_text = R.string.label_fetching_loc_text;
    public static final int label_nearby_location = R.string.label_nearby_location;
    public static final int label_save_location = R.string.label_save_location;
    public static final int label_save_location_empty = R.string.label_save_location_empty;
    public static final int msg_remove_loc_sucess = R.string.msg_remove_loc_sucess;
    public static final int msg_save_loc_success = R.string.msg_save_loc_success;
}
