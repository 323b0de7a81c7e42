/*
 * Checks the edit-account hub for a fresh signed-in user, after waiting for its account to load
 * from the server. A tap on the first-name field or the gender field must start the matching
 * editor for result, with the hub's own request code. A name result fed back through
 * `receiveResult` must replace the shown first name. The toolbar's back arrow must finish the hub.
 */
package com.velvifen.profile.ui.edit_account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.Idle.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageButton;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.velvifen.profile.ui.edit_account.edit_gender.EditGenderActivity;
import com.velvifen.profile.ui.edit_account.name.EditNameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;


import stubs.backend.BackendServer;
import testsupport.TestBackend;

/** The edit-account hub shows the server's account and opens each editor; an editor's result updates the field. */
@RunWith(AndroidJUnit4.class)
public class EditAccountActivityTest {

    @Test
    public void opensTheEditorsAndTakesTheirResults() throws Exception {
        BackendServer backend = TestBackend.server();
        int userId = backend.createUser("Lea", "Sy", "09170000541", "Secret#541");
        TestBackend.signIn(userId, "P001");

        EditAccountActivity activity = Robolectric.buildActivity(EditAccountActivity.class).setup().get();
        waitFor(() -> activity.account != null);
        assertEquals("Lea", activity.etFirstName.getText().toString());

        activity.etFirstName.performClick();
        ShadowActivity.IntentForResult name = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(EditNameActivity.class.getName(), name.intent.getComponent().getClassName());
        // The request code is what the hub uses to tell the editors' results apart.
        assertEquals(EditAccountActivity.EDIT_NAME, name.requestCode);
        assertEquals("Lea", name.intent.getStringExtra("key_first_name"));

        // The result is matched to the earlier request by its intent; the field must update at
        // once, with no server call awaited.
        shadowOf(activity).receiveResult(name.intent, Activity.RESULT_OK,
                new Intent().putExtra("key_first_name", "Leah").putExtra("key_last_name", "Sy"));
        assertEquals("Leah", activity.etFirstName.getText().toString());

        // Pending main-thread work from the result is run before the next tap.
        shadowOf(Looper.getMainLooper()).idle();
        activity.etGender.performClick();
        ShadowActivity.IntentForResult gender = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(EditGenderActivity.class.getName(), gender.intent.getComponent().getClassName());
        assertEquals(EditAccountActivity.EDIT_GENDER, gender.requestCode);

        // the toolbar's back arrow leaves the screen
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            // The back arrow is found as the toolbar's `ImageButton` child and clicked.
            if (activity.toolbar.getChildAt(i) instanceof ImageButton) activity.toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }
}
