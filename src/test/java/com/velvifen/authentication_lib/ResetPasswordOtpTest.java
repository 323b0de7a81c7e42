package com.velvifen.authentication_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.velvifen.authentication_lib.service.model.request.ResetPasswordReq;
import com.velvifen.authentication_lib.ui.AuthenticationActivity;
import com.velvifen.kapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;

import app.auth.repository.LoginRepository;
import app.auth.repository.VerifyPinRepository;
import stubs.backend.BackendServer;
import testsupport.TestBackend;

/**
 * The reset OTP screen as the reset screen opens it (number and new password, the OTP already
 * requested). A resend gets a new OTP and locks resend for five minutes; the OTP the server last
 * sent saves the new password, and after three seconds the screen goes back to login.
 */
@RunWith(AndroidJUnit4.class)
public class ResetPasswordOtpTest {

    @Test
    public void resendThenVerifyAndBackToLogin() {
        BackendServer backend = TestBackend.server();
        backend.createUser("Noel", "Diaz", "9178889999", "Oldpass12");

        AuthenticationActivity activity = AuthScreens.start("destination_login");
        // The reset screen's request: the server sends the first OTP.
        VerifyPinRepository.getInstance().verifyPinService
                .resetPassword(new ResetPasswordReq("09178889999")).blockingGet();
        int sent = backend.store().otps.size();

        AuthScreens.nav(activity).navigate(R.id.nav_reset_password);
        Bundle args = new Bundle();
        args.putString("key_mobile_number", "09178889999");
        args.putString("key_password", "Newpass34");
        AuthScreens.nav(activity).navigate(R.id.fragment_reset_password_otp, args);
        AuthScreens.current(activity);
        assertFalse(activity.findViewById(R.id.btn_proceed).isEnabled());

        // Resend: a new OTP from the server, resend locked until the five minutes are over.
        View resend = activity.findViewById(R.id.btn_resend);
        resend.performClick();
        AuthScreens.await(() -> !resend.isEnabled());
        assertEquals(sent + 1, backend.store().otps.size());
        assertEquals(activity.getString(R.string.message_resend_successful), AuthScreens.lastToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertTrue(resend.isEnabled());

        EditText pin = activity.findViewById(R.id.et_pin);
        pin.setText(backend.latestOtp("9178889999"));
        assertTrue(activity.findViewById(R.id.btn_proceed).isEnabled());
        activity.findViewById(R.id.btn_proceed).performClick();
        TextView status = activity.findViewById(R.id.tv_otp_status);
        AuthScreens.await(() -> status.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.label_correct_pin), status.getText().toString());
        assertFalse(pin.isEnabled());
        assertFalse(resend.isEnabled());
        assertEquals(activity.getString(R.string.message_new_password_saved_please_log_in), AuthScreens.lastToast());

        AuthScreens.await(() -> AuthScreens.nav(activity).getCurrentDestination().getId() == R.id.fragment_login);

        // The server now takes the new password and refuses the old one.
        LoginRepository login = new LoginRepository();
        assertNotNull("the old password is refused", login.login("9178889999", "Oldpass12").blockingGet());
        login.login("9178889999", "Newpass34").blockingAwait();
    }
}
