/*
 * Tests the name editor and the gender editor with the extras the edit-account hub passes them,
 * against a fresh signed-in user. Each save goes through the toolbar menu and must change the
 * stored user on the server. Each editor must finish with its choice in the result intent. The
 * main looper is idled after setup and after typing, so the save item's enabled state is up to
 * date when it is checked.
 */
package com.velvifen.profile.ui.edit_account;

import static org.junit.Assert.assertEquals;
import static testsupport.Idle.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.velvifen.profile.ui.edit_account.edit_gender.EditGenderActivity;
import com.velvifen.profile.ui.edit_account.name.EditNameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;


import app.profile.R;
import stubs.backend.BackendServer;
import stubs.backend.Store;
import testsupport.TestBackend;

/** Editing the name and changing the gender, as the edit-account hub starts them. */
@RunWith(AndroidJUnit4.class)
public class EditNameAndGenderTest {

    @Test
    public void editNameSavesOnTheServerAndReturnsTheNames() throws Exception {
        BackendServer backend = TestBackend.server();
        int userId = backend.createUser("Nora", "Cruz", "09170000551", "Secret#551");
        TestBackend.signIn(userId, "P001");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), EditNameActivity.class)
                .putExtra("key_first_name", "Nora").putExtra("key_last_name", "Cruz");
        EditNameActivity activity = Robolectric.buildActivity(EditNameActivity.class, intent).setup().get();
        // Runs the screen's posted setup, so the fields and the menu state reflect the extras.
        shadowOf(Looper.getMainLooper()).idle();

        MenuItem save = activity.viewBinding.toolbar.getMenu().findItem(R.id.action_save);
        assertEquals("Nora", activity.viewBinding.etEditFirstName.getText().toString());
        // The save item stays disabled while the names still equal the ones passed in.
        assertFalse(save.isEnabled());

        activity.viewBinding.etEditLastName.setText("Santos");
        // Lets the text change reach the menu before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(save.isEnabled());

        // `performIdentifierAction` returns true only when the save item handled the action.
        assertTrue(activity.viewBinding.toolbar.getMenu().performIdentifierAction(R.id.action_save, 0));
        waitFor(activity::isFinishing);

        Store.User user = backend.store().users.get(userId);
        assertEquals("Santos", user.lastName);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The hub reads the new names back from this result intent.
        assertEquals("Santos", shadow.getResultIntent().getStringExtra("key_last_name"));
    }

    @Test
    public void genderListComesFromTheServerAndTheChoiceIsSaved() throws Exception {
        BackendServer backend = TestBackend.server();
        int userId = backend.createUser("Gino", "Reyes", "09170000581", "Secret#581");
        TestBackend.signIn(userId, "P001");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), EditGenderActivity.class)
                .putExtra("key_gender_id", "");
        EditGenderActivity activity = Robolectric.buildActivity(EditGenderActivity.class, intent).setup().get();
        // The gender list comes from the server asynchronously. At least two rows are required so
        // that position 1 exists.
        waitFor(() -> activity.adapter.getItemCount() > 0);

        int count = activity.adapter.getItemCount();
        assertTrue(count >= 2);
        // the rows are laid out; tap the second gender
        activity.viewBinding.rvGenders.measure(0, 0);
        activity.viewBinding.rvGenders.layout(0, 0, 1080, 1920);
        // The id and the name are read before the tap so the server and the result can be compared
        // against them.
        String chosenId = activity.adapter.genders.get(1).getId();
        String chosenName = activity.adapter.genders.get(1).getGender();
        activity.viewBinding.rvGenders.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The tap sets the selection through the view model, and the save is only triggered once
        // it is set.
        waitFor(() -> activity.viewModel.selectedGender.getValue() != null);

        activity.viewBinding.toolbar.getMenu().performIdentifierAction(R.id.action_save, 0);
        waitFor(activity::isFinishing);

        // The stored id and both result extras must match the tapped row.
        assertEquals(chosenId, backend.store().users.get(userId).genderId);
        assertEquals(chosenName, shadowOf(activity).getResultIntent().getStringExtra("key_gender_selected"));
        assertEquals(chosenId, shadowOf(activity).getResultIntent().getStringExtra("key_gender_id"));
    }
}
