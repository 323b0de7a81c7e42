/*
 * Tests the sign-up PIN screen against the in-process backend in two ways. resendThenVerify builds
 * the screen's inputs through the repositories directly: a number check opens a guest session, and
 * a registration supplies the request token and churn. It then navigates to the PIN screen with
 * those arguments and drives a resend, a wrong PIN and the right PIN.
 * backWhilePinVerifiedStillGoesOn reaches the same screen through the password step and presses
 * back after the PIN is accepted. It then checks that the delayed move to the auto-locate step
 * still happens. countOthers lets the first test count only this number's registrations.
 */
package com.velvifen.authentication_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.velvifen.authentication_lib.service.model.request.RegisterReq;
import com.velvifen.authentication_lib.service.model.response.RegisterRes;
import com.velvifen.authentication_lib.ui.AuthenticationActivity;
import com.velvifen.kapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;

import app.auth.repository.RegistrationRepository;
import app.util.AppUtils;
import app.util.BaseRequestBuilder;
import core.preferences.AuthPreferences;
import stubs.backend.BackendServer;
import stubs.backend.Store;
import testsupport.TestBackend;

/**
 * The sign-up PIN screen as the password step opens it (number, password, request token
 * and churn of the registration). A resend replaces the token; a wrong PIN is refused; the PIN the
 * server sent verifies the account, which then goes on to set its home location.
 */
@RunWith(AndroidJUnit4.class)
public class VerifyPinTest {

    @Test
    public void resendThenVerify() {
        BackendServer backend = TestBackend.server();
        String mobile = "9181112222";

        // The number check opens the guest session; registering (the password step's request)
        // gives the request token the PIN screen starts with.
        RegistrationRepository repository = RegistrationRepository.getInstance();
        // blockingFirst finishes the check and verifyAccount on the test thread before
        // registerUser below reads the guest session id from AuthPreferences.
        repository.registrationService.doCheckExistingKappAccount(mobile, BaseRequestBuilder.build())
                .flatMap(RegistrationRepository::verifyAccount).blockingFirst();
        RegisterRes registered = repository.registerUser(AuthPreferences.getGuestSessionId(),
                new RegisterReq("Joy", "Lim", mobile, "Secret123")).blockingGet();
        // This is the PIN sent at registration. The resend replaces it, so it is only checked for
        // shape at the end.
        String firstPin = backend.latestOtp(mobile);

        AuthenticationActivity activity = AuthScreens.start("destination_sign_up");
        Bundle args = new Bundle();
        args.putString("key_mobile_number", mobile);
        args.putString("key_password", "Secret123");
        args.putString("key_request_token", registered.getRequestToken());
        args.putInt("key_churn", registered.getChurn());
        // Navigating with the four arguments the password step passes puts the screen in the state
        // it would reach after a real registration.
        AuthScreens.nav(activity).navigate(R.id.fragment_verify_pin, args);
        AuthScreens.current(activity);
        String masked = ((TextView) activity.findViewById(R.id.tv_verify_masked_number)).getText().toString();
        assertTrue(masked, masked.contains("2222"));
        // The verify button stays off until a PIN is typed.
        assertFalse(activity.findViewById(R.id.btn_sign_up_verify_otp).isEnabled());

        // Resend; the server records a new PIN and a new token, and resend is locked.
        activity.findViewById(R.id.tv_resend_pin).performClick();
        AuthScreens.await(() -> !activity.findViewById(R.id.tv_resend_pin).isEnabled());
        // After a resend, the old request token no longer names a registration on the server.
        assertNull(backend.store().registrations.get(registered.getRequestToken()));
        String pin = backend.latestOtp(mobile);
        // Subtracting other numbers' entries from the total leaves this number's count; for
        // example, 3 entries with 2 for other numbers gives 1, which means the resend replaced the
        // registration and did not add a second one.
        assertEquals(1, backend.store().registrations.size() - countOthers(backend, mobile));

        // A wrong PIN is refused with the server's message.
        EditText pinView = activity.findViewById(R.id.et_pin);
        // Picks a PIN that must differ from the real one: if the server's PIN happens to be
        // 000000, 111111 is used instead.
        String wrong = pin.equals("000000") ? "111111" : "000000";
        pinView.setText(wrong);
        assertTrue(activity.findViewById(R.id.btn_sign_up_verify_otp).isEnabled());
        activity.findViewById(R.id.btn_sign_up_verify_otp).performClick();
        TextView status = activity.findViewById(R.id.tv_otp_status);
        AuthScreens.await(() -> status.getText().toString().contains("Incorrect PIN"));
        // A refused PIN must not create the user on the server.
        assertNull(backend.store().userByMobile(mobile));

        pinView.setText(pin);
        activity.findViewById(R.id.btn_sign_up_verify_otp).performClick();
        AuthScreens.await(() -> backend.store().userByMobile(mobile) != null);
        Store.User user = backend.store().userByMobile(mobile);
        // The user id is saved on the device after the server creates the user, so the test waits
        // again before comparing them.
        AuthScreens.await(() -> String.valueOf(user.id).equals(AuthPreferences.getUserId()));
        assertEquals("Joy", user.firstName);
        assertEquals(Integer.valueOf(user.id), backend.store().sessions.get(AuthPreferences.getKappToken()));
        assertTrue(AppUtils.getBooleanPreference("key_account_setup_done"));
        // The first PIN is checked only as a six-character value, because the resend replaced it
        // before any verify.
        assertTrue("the server sent a PIN at sign-up", firstPin != null && firstPin.length() == 6);

        // After an accepted PIN the screen starts the next activity only after 3 s, and advancing
        // the looper by 3 s fires that step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("destination_auto_locate", next.getStringExtra("KEY_AUTH_DESTINATION"));
    }

    /**
     * Back (the system key) in the 3 s after "PIN verified" returns to the password step, and
     * the signed-up user still goes on to set a location while the authentication screen closes.
     */
    @Test
    public void backWhilePinVerifiedStillGoesOn() {
        BackendServer backend = TestBackend.server();
        String mobile = "9181113333";
        // startPasswordStep opens the password step with the number and names already set,
        // skipping the earlier screens.
        AuthenticationActivity activity = AuthScreens.startPasswordStep(mobile, "Ana", "Reyes");
        ((EditText) activity.findViewById(R.id.et_password)).setText("Secret12");
        // Advances past the typing delay so the password check runs and Proceed can accept the
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        activity.findViewById(R.id.btn_proceed).performClick();
        AuthScreens.await(() -> AuthScreens.nav(activity).getCurrentDestination().getId() == R.id.fragment_verify_pin);
        AuthScreens.current(activity);

        ((EditText) activity.findViewById(R.id.et_pin)).setText(backend.latestOtp(mobile));
        activity.findViewById(R.id.btn_sign_up_verify_otp).performClick();
        AuthScreens.await(() -> ((TextView) activity.findViewById(R.id.tv_otp_status)).getText().toString()
                .equals(activity.getString(R.string.label_correct_pin)));
        // Back goes through the dispatcher, as the system key does, and leaves the PIN screen
        // while the 3 s delay is still pending.
        activity.getOnBackPressedDispatcher().onBackPressed();
        AuthScreens.current(activity);
        assertEquals(R.id.fragment_create_password, AuthScreens.nav(activity).getCurrentDestination().getId());

        // The pending delay still fires after the PIN screen has been popped: the next activity
        // starts and this one finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("destination_auto_locate", next.getStringExtra("KEY_AUTH_DESTINATION"));
        assertTrue(activity.isFinishing());
    }

    /**
     * Counts registrations whose mobile differs from the given number, so the caller can subtract
     * them from the total.
     */
    private static int countOthers(BackendServer backend, String mobile) {
        int n = 0;
        for (Store.Registration r : backend.store().registrations.values()) {
            if (!r.mobile.equals(mobile)) {
                n++;
            }
        }
        return n;
    }
}
