/*
 * Runs the forgot-password flow from the login screen against the in-process backend. The new
 * password is typed first, and the looper is advanced 300 ms so the screen's password check runs
 * and Proceed enables. The number is then submitted twice. An unregistered number must produce a
 * toast and no OTP. A registered one must reach the OTP screen, with a reset-purpose OTP stored
 * and the number and password passed as arguments.
 */
package com.velvifen.authentication_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.velvifen.authentication_lib.ui.AuthenticationActivity;
import com.velvifen.kapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;

import stubs.backend.BackendServer;
import testsupport.TestBackend;

/**
 * "forgot password" on the login screen opens the reset screen. An unknown number is refused
 * with the server's message; a registered one gets an OTP from the server and the OTP screen opens
 * with the number and the new password.
 */
@RunWith(AndroidJUnit4.class)
public class ResetPasswordTest {

    @Test
    public void forgotPasswordRequestsOtp() {
        BackendServer backend = TestBackend.server();
        backend.createUser("Mia", "Torres", "9176667777", "Secret123");

        AuthenticationActivity activity = AuthScreens.start("destination_login");
        activity.findViewById(R.id.tv_btn_forgot_password).performClick();
        AuthScreens.current(activity);
        assertEquals(R.id.fragment_reset_password, AuthScreens.nav(activity).getCurrentDestination().getId());

        EditText mobile = activity.findViewById(R.id.et_mobile_number);
        EditText password = activity.findViewById(R.id.et_password);
        // "Newpass1" has lower case, upper case, a digit and eight characters, which the assertion
        // below expects to satisfy all four rules.
        password.setText("Newpass1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The first call runs the check scheduled after typing, and this second call runs any work
        // that check posted.
        shadowOf(Looper.getMainLooper()).idle();
        // Proceed enables on the password rules alone, before any number is typed.
        assertTrue("all four rules pass", activity.findViewById(R.id.btn_proceed).isEnabled());

        mobile.setText("09170000000");
        activity.findViewById(R.id.btn_proceed).performClick();
        // The refusal shows only as a toast, so the wait polls the text of the last toast.
        AuthScreens.await(() -> "This mobile number is not registered.".equals(AuthScreens.lastToast()));
        assertEquals(R.id.fragment_reset_password, AuthScreens.nav(activity).getCurrentDestination().getId());
        assertNull(backend.latestOtp("9170000000"));
        // A refused request must produce no OTP for either number.
        assertNull(backend.latestOtp("9176667777"));

        mobile.setText("09176667777");
        activity.findViewById(R.id.btn_proceed).performClick();
        AuthScreens.await(() -> AuthScreens.nav(activity).getCurrentDestination().getId() == R.id.fragment_reset_password_otp);
        String otp = backend.latestOtp("9176667777");
        assertTrue("the server sent an OTP", otp != null && otp.length() == 6);
        // The newest stored OTP must be tagged "reset", which distinguishes it from sign-up PINs.
        assertEquals("reset", backend.store().otps.get(backend.store().otps.size() - 1).purpose);

        Bundle args = AuthScreens.nav(activity).getCurrentBackStackEntry().getArguments();
        assertEquals("09176667777", args.getString("key_mobile_number"));
        assertEquals("Newpass1", args.getString("key_password"));
        AuthScreens.current(activity);
        TextView masked = activity.findViewById(R.id.tv_verify_masked_number);
        // The masked label must show the last four digits and hide the leading part; the label
        // text doubles as the failure message.
        assertTrue(masked.getText().toString(), masked.getText().toString().contains("7777"));
        assertFalse(masked.getText().toString().contains("0917666"));
    }
}
