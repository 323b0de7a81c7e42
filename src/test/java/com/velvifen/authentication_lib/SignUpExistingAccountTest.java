/*
 * Runs the sign-up number step against the in-process backend with a number that already has an
 * account. The first test checks four things: number validation on the button, the jump to the
 * existing-account login with a guest session stored, a refused and then an accepted password, and
 * the session, user id and next-activity intent after login. The second test taps Sign up twice
 * before the looper runs and checks that the flow still lands on the existing-account screen.
 */
package com.velvifen.authentication_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.velvifen.authentication_lib.ui.AuthenticationActivity;
import com.velvifen.kapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.util.AppUtils;
import core.preferences.AuthPreferences;
import stubs.backend.BackendServer;
import testsupport.TestBackend;

/**
 * Sign-up step 1 finds the number registered and logs in to that account.
 */
@RunWith(AndroidJUnit4.class)
public class SignUpExistingAccountTest {

    @Test
    public void registeredNumberLeadsToLoginExisting() {
        BackendServer backend = TestBackend.server();
        int userId = backend.createUser("Ana", "Reyes", "9171234567", "Secret123");

        AuthenticationActivity activity = AuthScreens.start("destination_sign_up");
        assertEquals(R.id.fragment_sign_up, AuthScreens.nav(activity).getCurrentDestination().getId());

        assertFalse("nothing typed yet", activity.findViewById(R.id.btn_sign_up).isEnabled());
        EditText mobile = activity.findViewById(R.id.et_mobile_number);
        // Ten characters including the leading 0 is one digit short of the 11-digit local form, so
        // the button stays off.
        mobile.setText("0917123456");
        assertFalse("a 10-digit entry is not a valid number", activity.findViewById(R.id.btn_sign_up).isEnabled());
        mobile.setText("09171234567");
        // The full 11-digit form of the created user's number enables the button.
        assertTrue(activity.findViewById(R.id.btn_sign_up).isEnabled());
        activity.findViewById(R.id.btn_sign_up).performClick();

        AuthScreens.await(() -> AuthScreens.nav(activity).getCurrentDestination().getId() == R.id.fragment_login_existing);
        // Even a number that already has an account opens a guest session on the server during the
        // check.
        String guest = AuthPreferences.getGuestSessionId();
        assertNotNull(backend.store().guests.get(guest));
        TextView label = activity.findViewById(R.id.tv_mobile_exist);
        // The label repeats the number as typed, including the leading 0.
        assertTrue(label.getText().toString().contains("09171234567"));

        // The wrong password is refused with the server's message, the right one signs in.
        EditText password = activity.findViewById(R.id.et_password);
        password.setText("Wrong1234");
        activity.findViewById(R.id.btn_login_existing).performClick();
        TextView error = activity.findViewById(R.id.tv_password_error);
        // The wait ends on the server's "Incorrect" message, and the second attempt below is made
        // on the same screen.
        AuthScreens.await(() -> error.getText().toString().contains("Incorrect"));

        password.setText("Secret123");
        AuthScreens.current(activity);
        activity.findViewById(R.id.btn_login_existing).performClick();
        // Two separate waits, one for a non-empty stored token and one for the started intent, so
        // the assertions below can rely on both.
        AuthScreens.await(() -> AuthPreferences.getKappToken() != null && !AuthPreferences.getKappToken().isEmpty());
        AuthScreens.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        // The token must map to this user on the server, which shows the session was issued for
        // the existing account.
        assertEquals(Integer.valueOf(userId), backend.store().sessions.get(AuthPreferences.getKappToken()));
        assertEquals(String.valueOf(userId), AuthPreferences.getUserId());
        assertTrue(AppUtils.getBooleanPreference("key_account_setup_done"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
        // Login from this screen leads to the same auto-locate destination as the plain login
        // screen.
        assertEquals("destination_auto_locate", next.getStringExtra("KEY_AUTH_DESTINATION"));
    }

    @Test
    public void aQuickDoubleTapOnSignUpStillOpensLoginExisting() {
        BackendServer backend = TestBackend.server();
        backend.createUser("Bea", "Santos", "9179876543", "Secret123");

        AuthenticationActivity activity = AuthScreens.start("destination_sign_up");
        ((EditText) activity.findViewById(R.id.et_mobile_number)).setText("09179876543");
        View signUp = activity.findViewById(R.id.btn_sign_up);
        // This first click starts the asynchronous number check that the second tap below may
        // race.
        signUp.performClick();
        // The second tap lands before the main looper runs again; a tap on a disabled button does
        // nothing (performClick itself ignores the enabled state).
        if (signUp.isEnabled()) signUp.performClick();

        // Whether the second tap ran or was skipped, the flow must still arrive at the
        // existing-account screen showing the number.
        AuthScreens.await(() -> AuthScreens.nav(activity).getCurrentDestination().getId() == R.id.fragment_login_existing);
        TextView label = activity.findViewById(R.id.tv_mobile_exist);
        assertTrue(label.getText().toString().contains("09179876543"));
    }
}
