/*
 * Handles a failure reported by the crop view. It first closes the activity's progress dialog,
 * then shows an alert with the crop error string and no value for the second argument.
 */
package app.profile.photoupload;

import android.app.Activity;

import com.velvifen.profile.ui.upload_photo.UploadProfilePhotoActivity;
import com.steelkiwi.cropiwa.CropIwaView;

import app.resources4.StringResources;
import app.util.AppUtils;

public final class CropErrorListener implements CropIwaView.ErrorListener {
    public final UploadProfilePhotoActivity activity;

    public CropErrorListener(UploadProfilePhotoActivity uploadProfilePhotoActivity) {
        this.activity = uploadProfilePhotoActivity;
    }

    @Override
    public final void onError(Throwable th) {
        // Dismissed before the alert is shown so the progress dialog is not left open behind it.
        UploadProfilePhotoActivity.progressDialogOf(this.activity).dismissInternal(false, false);
        UploadProfilePhotoActivity uploadProfilePhotoActivity = this.activity;
        AppUtils.showAlert((Activity) uploadProfilePhotoActivity, null, uploadProfilePhotoActivity.getString(StringResources.error_crop));
    }
}
