/*
 * Handles the upload-stage Resource. A Success payload is written to the view model's photoUrl,
 * which triggers the save step through PhotoUrlSaveMapper. An ErrorState goes to the activity's
 * handleError, and other values change nothing.
 */
package app.profile.photoupload;

import androidx.lifecycle.Observer;

import com.velvifen.profile.ui.upload_photo.UploadProfilePhotoActivity;

import app.core.resource.Resource;

import androidx.lifecycle.MutableLiveData;

public final class PresignedUrlObserver<T> implements Observer {
    public final UploadProfilePhotoActivity activity;

    public PresignedUrlObserver(UploadProfilePhotoActivity uploadProfilePhotoActivity) {
        this.activity = uploadProfilePhotoActivity;
    }

    @Override
    public void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        if (resource instanceof Resource.Success) {
            ((MutableLiveData) UploadProfilePhotoActivity.viewModelOf(this.activity).photoUrl).setValue(((Resource.Success) resource).data);
        } else if (resource instanceof Resource.ErrorState) {
            // On error photoUrl is not set, so the chain stops here.
            UploadProfilePhotoActivity.handleError(this.activity, (Resource.ErrorState) resource);
        }
    }
}
