/*
 * Glide target that takes a loaded Bitmap and places it in the activity's crop view for cropping.
 * Clearing the load does nothing, so the crop view is left as it is.
 */
package app.profile.photoupload;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.velvifen.profile.ui.upload_photo.UploadProfilePhotoActivity;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.ui.binding5.ImageCropBinding;

public final class ProfileImageTarget extends CustomTarget {
    public final UploadProfilePhotoActivity activity;

    public ProfileImageTarget(UploadProfilePhotoActivity uploadProfilePhotoActivity) {
        this.activity = uploadProfilePhotoActivity;
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override
    public void onResourceReady(Object obj, Transition transition) {
        // This cast holds only if the Glide request was made for a Bitmap.
        Bitmap bitmap = (Bitmap) obj;
        ImageCropBinding binding = this.activity.viewBinding;
        binding.cropView.setImage(bitmap);
    }
}
