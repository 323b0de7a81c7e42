/*
 * Reacts to a Resource. On Success it copies the payload into the view model's presignedMedia,
 * which feeds the upload step. On ErrorState it hands the error to the activity's handleError. Any
 * other value is ignored.
 */
package app.profile.photoupload;

import androidx.lifecycle.Observer;

import com.velvifen.profile.ui.upload_photo.UploadProfilePhotoActivity;

import app.core.resource.Resource;

import androidx.lifecycle.MutableLiveData;

public final class CroppedFileObserver<T> implements Observer {
    public final UploadProfilePhotoActivity activity;

    public CroppedFileObserver(UploadProfilePhotoActivity uploadProfilePhotoActivity) {
        this.activity = uploadProfilePhotoActivity;
    }

    @Override
    public void onChanged(Object obj) {
        // The cast assumes the observed LiveData emits only Resource values; anything else throws
        // ClassCastException.
        Resource resource = (Resource) obj;
        if (resource instanceof Resource.Success) {
            ((MutableLiveData) UploadProfilePhotoActivity.viewModelOf(this.activity).presignedMedia).setValue(((Resource.Success) resource).data);
        } else if (resource instanceof Resource.ErrorState) {
            UploadProfilePhotoActivity.handleError(this.activity, (Resource.ErrorState) resource);
        }
    }
}
