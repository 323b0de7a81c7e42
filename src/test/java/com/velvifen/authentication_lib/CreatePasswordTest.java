/*
 * Drives the sign-up password screen under Robolectric against an in-process test backend. Each
 * password is typed, and the main looper is advanced past the screen's typing delay. The rule
 * labels, the four strength bars and the Proceed button are then read back. A strong password is
 * submitted, and the test checks both sides of the request: the registration record the backend
 * stored for the number, and the arguments navigation passed to the PIN screen, which must carry
 * that record's request token. The helpers typingPauses and barColour hold no state.
 */
package com.velvifen.authentication_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.navigation.NavBackStackEntry;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.velvifen.authentication_lib.ui.AuthenticationActivity;
import com.velvifen.kapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;

import app.util.AppUtils;
import stubs.backend.BackendServer;
import stubs.backend.Store;
import testsupport.TestBackend;

/**
 * The password step of sign-up, opened as the name step opens it (number and names). The rule
 * labels and the strength bar follow the typed password, Proceed opens once all four rules pass,
 * and registering leaves the account with the server and opens the PIN screen.
 */
@RunWith(AndroidJUnit4.class)
public class CreatePasswordTest {

    @Test
    public void rulesThenRegister() {
        BackendServer backend = TestBackend.server();
        String mobile = "9183334444";
        AuthenticationActivity activity = AuthScreens.startPasswordStep(mobile, "Lea", "Santos");

        EditText password = activity.findViewById(R.id.et_password);
        // "secret" is all lower case and only six characters, so only the lower-case label enables
        // and the length label stays off.
        password.setText("secret");
        typingPauses();
        assertTrue(activity.findViewById(R.id.tv_valid_lower_case).isEnabled());
        assertFalse(activity.findViewById(R.id.tv_valid_upper_case).isEnabled());
        assertFalse(activity.findViewById(R.id.tv_valid_characters).isEnabled());
        assertFalse(activity.findViewById(R.id.tv_valid_length).isEnabled());
        // One passing rule shows as a single valencia bar, while the second bar keeps foam.
        assertEquals(R.color.valencia, barColour(activity, R.id.iv_password_strength_1));
        assertEquals(R.color.foam, barColour(activity, R.id.iv_password_strength_2));
        assertFalse(activity.findViewById(R.id.btn_proceed).isEnabled());

        // "Secret12" adds an upper-case letter and digits and reaches eight characters, so the
        // remaining three labels enable and all four bars turn java.
        password.setText("Secret12");
        typingPauses();
        assertTrue(activity.findViewById(R.id.tv_valid_upper_case).isEnabled());
        assertTrue(activity.findViewById(R.id.tv_valid_characters).isEnabled());
        assertTrue(activity.findViewById(R.id.tv_valid_length).isEnabled());
        for (int bar : new int[]{R.id.iv_password_strength_1, R.id.iv_password_strength_2,
                R.id.iv_password_strength_3, R.id.iv_password_strength_4}) {
            assertEquals(R.color.java, barColour(activity, bar));
        }
        assertTrue(activity.findViewById(R.id.btn_proceed).isEnabled());

        activity.findViewById(R.id.btn_proceed).performClick();
        // The click starts an asynchronous registration, so the test waits for navigation to reach
        // the PIN screen before it reads the server.
        AuthScreens.await(() -> AuthScreens.nav(activity).getCurrentDestination().getId() == R.id.fragment_verify_pin);

        Store.Registration registration = null;
        // Registrations are not keyed by number, so every value is scanned and the last one whose
        // mobile matches is kept; null means the server never received the sign-up.
        for (Store.Registration r : backend.store().registrations.values()) {
            if (r.mobile.equals(mobile)) {
                registration = r;
            }
        }
        assertNotNull("the server holds the sign-up", registration);
        assertEquals("Lea", registration.firstName);
        assertEquals("Santos", registration.lastName);
        assertNotNull("the server sent a PIN", backend.latestOtp(mobile));

        NavBackStackEntry entry = AuthScreens.nav(activity).getCurrentBackStackEntry();
        Bundle pinArgs = entry.getArguments();
        // The PIN screen must receive the same request token the server stored, the typed
        // password, and the number exactly as passed to startPasswordStep, with ten digits and no
        // leading 0.
        assertEquals(registration.requestToken, pinArgs.getString("key_request_token"));
        assertEquals("Secret12", pinArgs.getString("key_password"));
        assertEquals(mobile, pinArgs.getString("key_mobile_number"));
        // The screen records where the user came from in the "key_previous_view" preference.
        assertEquals("SignUpPassword", AppUtils.getStringPreference("key_previous_view"));
    }

    /** The screen checks the password once typing has paused for 300 ms. */
    private static void typingPauses() {
        // idleFor moves the looper clock forward 300 ms so the delayed check runs, and the
        // following idle() then runs anything that check posted for immediate execution.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The colour resource whose value tints the bar. */
    private static int barColour(AuthenticationActivity activity, int barId) {
        ImageView bar = activity.findViewById(barId);
        // Assumes each bar has an image tint list and reads its default colour as a resolved ARGB
        // int.
        int tint = bar.getImageTintList().getDefaultColor();
        // The tint is compared with each candidate colour resource in turn and the first match
        // wins, so two resources with the same value would both report the earlier one.
        for (int colour : new int[]{R.color.valencia, R.color.sunglow, R.color.java, R.color.foam}) {
            if (ContextCompat.getColor(activity, colour) == tint) {
                return colour;
            }
        }
        // 0 means no listed colour matched, and it fails any comparison with a real resource id.
        return 0;
    }
}
