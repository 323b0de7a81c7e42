/*
 * Integer aliases of thirteen R.string ids, each equal to its R field: one crop error; labels for
 * the PIN, done, account editing and verified or unverified state; and messages for a saved email,
 * number and password, a photo upload, saving and unsaving a post, and a resend.
 */
package app.resources4;

import com.velvifen.kapp.R;

/**
 * String resources used by CropErrorListener, EditAccountActivity, EditEmailStateHandler, OtpVerifyStateHandler, PasswordStateHandler, ResendStateHandler, SavedPostsSaveObserver, UploadResultObserver.
 */
public final class StringResources {
    public static final int error_crop = R.string.error_crop;
    public static final int label_correct_pin = R.string.label_correct_pin;
    public static final int label_done = R.string.label_done;
    public static final int label_edit_account_info = R.string.label_edit_account_info;
    public static final int label_unverified = R.string.label_unverified;
    public static final int label_verified = R.string.label_verified;
    public static final int message_email_address_saved_success = R.string.message_email_address_saved_success;
    public static final int message_new_number_saved = R.string.message_new_number_saved;
    public static final int message_new_password_saved = R.string.message_new_password_saved;
    public static final int message_photo_upload_success = R.string.message_photo_upload_success;
    public static final int message_post_has_been_saved = R.string.message_post_has_been_saved;
    public static final int message_post_has_been_unsaved = R.string.message_post_has_been_unsaved;
    public static final int message_resend_successful = R.string.message_resend_successful;
}
