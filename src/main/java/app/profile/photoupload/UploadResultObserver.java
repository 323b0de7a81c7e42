/*
 * Handles the final save step. On Success it shows a success toast, calls onPhotoUploaded, closes
 * the progress dialog and finishes the activity. On ErrorState it passes the error to handleError
 * and the activity stays open.
 */
package app.profile.photoupload;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.velvifen.profile.ui.upload_photo.UploadProfilePhotoActivity;

import app.core.resource.Resource;
import app.resources4.StringResources;
import app.util.AppUtils;

public final class UploadResultObserver<T> implements Observer {
    public final UploadProfilePhotoActivity activity;

    public UploadResultObserver(UploadProfilePhotoActivity uploadProfilePhotoActivity) {
        this.activity = uploadProfilePhotoActivity;
    }

    @Override
    public void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        if (resource instanceof Resource.Success) {
            UploadProfilePhotoActivity uploadProfilePhotoActivity = this.activity;
            AppUtils.showToast((Activity) uploadProfilePhotoActivity, uploadProfilePhotoActivity.getString(StringResources.message_photo_upload_success), 1, true);
            UploadProfilePhotoActivity.onPhotoUploaded(this.activity);
            // The dialog is dismissed before finish so it is not left attached to a finishing
            // activity.
            this.activity.getProgressDialog().dismissInternal(false, false);
            this.activity.finish();
        } else if (resource instanceof Resource.ErrorState) {
            UploadProfilePhotoActivity.handleError(this.activity, (Resource.ErrorState) resource);
        }
    }
}
