/*
 * Click listener that forwards every click on its view to the held activity's onBackPressed, so
 * the button acts like the system back key.
 */
package app.profile.photoupload;

import android.view.View;

import com.velvifen.profile.ui.upload_photo.UploadProfilePhotoActivity;

public final class BackClickListener implements View.OnClickListener {
    public final UploadProfilePhotoActivity activity;

    public BackClickListener(UploadProfilePhotoActivity uploadProfilePhotoActivity) {
        this.activity = uploadProfilePhotoActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
