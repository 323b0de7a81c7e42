/*
 * Toolbar menu listener that starts the save flow through onSaveClicked when the save item is
 * tapped.
 */
package app.profile.photoupload;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.velvifen.profile.ui.upload_photo.UploadProfilePhotoActivity;

import app.resources4.ViewIds;

public final class SaveMenuItemListener implements Toolbar.OnMenuItemClickListener {
    public final UploadProfilePhotoActivity activity;

    public SaveMenuItemListener(UploadProfilePhotoActivity uploadProfilePhotoActivity) {
        this.activity = uploadProfilePhotoActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // True is returned for every item, so the click counts as handled even when nothing is
        // done.
        if (menuItem.getItemId() != ViewIds.action_save) {
            return true;
        }
        UploadProfilePhotoActivity.onSaveClicked(this.activity);
        return true;
    }
}
