/*
 * Writes a 120 by 80 red bitmap as a JPEG temp file and opens UploadProfilePhotoActivity on its
 * file Uri. After the crop view shows the decoded picture, the test triggers the toolbar's save
 * action and waits for the activity to finish. It then checks that the server holds non-empty
 * uploaded bytes under the user's new profilePic value and that AuthPreferences stores the same
 * value.
 */
package com.velvifen.profile.ui.upload_photo;

import static org.junit.Assert.assertEquals;
import static testsupport.Idle.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.profile.R;
import core.preferences.AuthPreferences;
import stubs.backend.BackendServer;
import testsupport.TestBackend;

/**
 * The picked photo is decoded, cropped, uploaded to the slot the server gives, and saved as the
 * profile photo, with pictures decoded as the start decodes them (NATIVE graphics).
 */
@RunWith(AndroidJUnit4.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadProfilePhotoActivityTest {

    @Test
    public void cropsUploadsAndSavesThePhoto() throws Exception {
        BackendServer backend = TestBackend.server();
        int userId = backend.createUser("Pia", "Tan", "09170000531", "Secret#531");
        TestBackend.signIn(userId, "P001");

        File picked = File.createTempFile("picked", ".jpeg");
        Bitmap image = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            image.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), UploadProfilePhotoActivity.class)
                .setData(Uri.fromFile(picked));
        UploadProfilePhotoActivity activity = Robolectric.buildActivity(UploadProfilePhotoActivity.class, intent).setup().get();
        // The first child of cropView is taken as the ImageView that receives the decoded picture;
        // a non-null drawable marks decoding as done.
        ImageView shown = (ImageView) activity.viewBinding.cropView.getChildAt(0);
        waitFor(() -> shown.getDrawable() != null);

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // performIdentifierAction returns true only when an item with action_save was found and
        // handled, so a missing item fails here rather than as a timeout.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_save, 0));
        waitFor(activity::isFinishing);

        // profilePic is read only after the activity is finishing, which the test treats as the
        // end of the save.
        String pic = backend.store().users.get(userId).profilePic;
        assertFalse(pic.isEmpty());
        // uploadedBytes looks the value up among the server's received uploads; null would mean
        // nothing was stored under it.
        byte[] stored = backend.uploadedBytes(pic);
        assertNotNull(stored);
        assertTrue(stored.length > 0);
        assertEquals(pic, AuthPreferences.getProfilePic());
    }
}
