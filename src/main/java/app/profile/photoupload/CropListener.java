/*
 * Called once the crop view has saved the cropped region. It publishes the cropped temp file to
 * the view model's croppedFile, which drives PresignedUrlMapper while presignedResult is observed.
 */
package app.profile.photoupload;

import android.net.Uri;

import com.velvifen.profile.ui.upload_photo.UploadProfilePhotoActivity;
import com.steelkiwi.cropiwa.CropIwaView;

import java.io.File;

import app.util.AppConstants;

public final class CropListener implements CropIwaView.CropSaveCompleteListener {
    public final UploadProfilePhotoActivity activity;

    public CropListener(UploadProfilePhotoActivity uploadProfilePhotoActivity) {
        this.activity = uploadProfilePhotoActivity;
    }

    @Override
    public final void onCroppedRegionSaved(Uri uri) {
        // The path is fixed as AppConstants.basePath plus the temp file name, so every crop is
        // published under the same path.
        File file = new File(AppConstants.basePath + "sharea_profile_photo_cropped_temp.jpeg");
        UploadProfilePhotoActivity.viewModelOf(this.activity).croppedFile.setValue(file);
    }
}
