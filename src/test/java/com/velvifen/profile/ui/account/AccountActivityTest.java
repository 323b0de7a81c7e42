/*
 * Checks the account screen and logging out for a new user whose email is set directly on the
 * stored user record. The user is signed in and given a device id before the screen is built, and
 * the test waits for the screen's `account` before checking the fields. Confirming the log-out
 * dialog must remove the token's session on the server and empty the local token while keeping the
 * device id. It must also finish the screen and start the authentication screen.
 */
package com.velvifen.profile.ui.account;

import static org.junit.Assert.assertEquals;
import static testsupport.Idle.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;


import app.profile.R;
import app.util.AppUtils;
import core.preferences.AuthPreferences;
import stubs.backend.BackendServer;
import stubs.backend.Store;
import testsupport.TestBackend;

/** Account information from the server, and log out (server session ended, local data wiped, back to log-in). */
@RunWith(AndroidJUnit4.class)
public class AccountActivityTest {

    /**
     * Compared by class name, so the test needs no reference to that class.
     */
    private static final String AUTHENTICATION = "com.velvifen.authentication_lib.ui.AuthenticationActivity";

    @Test
    public void showsTheAccountAndLogsOut() throws Exception {
        BackendServer backend = TestBackend.server();
        int userId = backend.createUser("Ana", "Lim", "09170000511", "Secret#511");
        Store.User user = backend.store().users.get(userId);
        // `createUser` takes no email, so it is written onto the stored user before the screen
        // loads it.
        user.email = "ana.lim@example.org";
        String token = TestBackend.signIn(userId, "P001");
        // Set beforehand so the test can prove that logging out leaves it in place.
        AppUtils.putStringPreference("key_device_id", "device-511");

        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        waitFor(() -> activity.account != null);

        assertEquals("Ana", activity.etFirstName.getText().toString());
        assertEquals("Lim", activity.etLastName.getText().toString());
        assertEquals("ana.lim@example.org", activity.etEmailAddress.getText().toString());
        // Only the tail is checked; for example "09170000511" ends with "170000511" whatever form
        // the screen shows in front of it.
        assertTrue(activity.etMobileNum.getText().toString().endsWith("170000511"));
        assertNotNull("the toolbar shows the way back", activity.toolbar.getNavigationIcon());

        activity.findViewById(R.id.btn_logout).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(confirm);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Logging out completes asynchronously, so the wait covers both the server's session map
        // and the local token.
        waitFor(() -> !backend.store().sessions.containsKey(token) && AuthPreferences.getKappToken().isEmpty());
        waitFor(activity::isFinishing);

        assertFalse(backend.store().sessions.containsKey(token));
        assertTrue(AuthPreferences.getKappToken().isEmpty());
        assertEquals("device-511", AuthPreferences.getDeviceId());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AUTHENTICATION, next.getComponent().getClassName());
    }
}
