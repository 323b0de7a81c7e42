/*
 * Walks sign-up from the number screen to the name screen against the in-process backend, then
 * submits a first name that the server refuses. The test checks three things: the number check
 * opened a guest session, the error lands only on the first-name TextInputLayout, and the screen
 * stays where it is with no registration stored.
 */
package com.velvifen.authentication_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.google.android.material.textfield.TextInputLayout;
import com.velvifen.authentication_lib.ui.AuthenticationActivity;
import com.velvifen.kapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import core.preferences.AuthPreferences;
import stubs.backend.BackendServer;
import testsupport.TestBackend;

/**
 * Sign-up with a new number leads to the name step, where the server refuses an invalid first name and the message
 * shows on that field; an empty last name keeps the button off.
 */
@RunWith(AndroidJUnit4.class)
public class RegisterProfileNameCheckTest {

    @Test
    public void invalidFirstNameShowsServerMessageOnThatField() {
        BackendServer backend = TestBackend.server();
        AuthenticationActivity activity = AuthScreens.start("destination_sign_up");

        ((EditText) activity.findViewById(R.id.et_mobile_number)).setText("09998887766");
        activity.findViewById(R.id.btn_sign_up).performClick();
        AuthScreens.await(() -> AuthScreens.nav(activity).getCurrentDestination().getId() == R.id.fragment_register_profile);
        // The guest session id saved on the device must be one that the server holds.
        assertTrue(backend.store().guests.containsKey(AuthPreferences.getGuestSessionId()));

        EditText first = activity.findViewById(R.id.et_first_name);
        EditText last = activity.findViewById(R.id.et_last_name);
        // "Ana2" contains a digit, yet the button still enables once a last name is typed, so the
        // refusal below comes from the server and not from a local check.
        first.setText("Ana2");
        assertFalse("no last name yet", activity.findViewById(R.id.btn_proceed).isEnabled());
        last.setText("Reyes");
        assertTrue(activity.findViewById(R.id.btn_proceed).isEnabled());

        TextInputLayout firstField = activity.findViewById(R.id.til_first_name);
        TextInputLayout lastField = activity.findViewById(R.id.til_last_name);
        activity.findViewById(R.id.btn_proceed).performClick();
        // The refusal arrives asynchronously, so the test waits for the first field's error before
        // asserting anything.
        AuthScreens.await(() -> firstField.getError() != null);

        assertEquals("Please enter a valid first name.", firstField.getError().toString());
        assertNull(lastField.getError());
        assertEquals(R.id.fragment_register_profile, AuthScreens.nav(activity).getCurrentDestination().getId());
        // A refused name must leave no registration on the server.
        assertTrue("nobody was registered", backend.store().registrations.isEmpty());
    }
}
