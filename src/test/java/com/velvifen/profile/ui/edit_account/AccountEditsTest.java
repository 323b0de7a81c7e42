/*
 * Tests the email, mobile-number and password edit screens against the test backend, checking the
 * stored user after each save. Each test creates its own user with a distinct mobile number and
 * signs in before building its screen. Saves go through the toolbar's save menu item. Results
 * arrive asynchronously, so every check first waits on view state or on the store. One test holds
 * the store's lock to keep a save unanswered while the screen is recreated.
 */
package com.velvifen.profile.ui.edit_account;

import static org.junit.Assert.assertEquals;
import static testsupport.Idle.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.velvifen.profile.ui.change_password.ChangePasswordActivity;
import com.velvifen.profile.ui.edit_account.email.EditEmailActivity;
import com.velvifen.profile.ui.edit_account.mobile_number.EditMobileNumberActivity;
import com.velvifen.profile.ui.edit_account.mobile_number.EditMobileNumberOtpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;


import app.profile.R;
import app.ui.dialog.MessageDialogFragment;
import stubs.backend.BackendServer;
import stubs.backend.Store;
import testsupport.TestBackend;

/** Editing the email, the mobile number with its OTP, and the password (a wrong current one, then the right one). */
@RunWith(AndroidJUnit4.class)
public class AccountEditsTest {

    private static Intent intent(Class<?> screen) {
        return new Intent(ApplicationProvider.getApplicationContext(), screen);
    }

    @Test
    public void changePasswordShowsTheServersMessageForAWrongCurrentPasswordThenSaves() throws Exception {
        BackendServer backend = TestBackend.server();
        int userId = backend.createUser("Paz", "Uy", "09170000591", "Secret#591");
        TestBackend.signIn(userId, "P001");
        // The stored hash is captured before any change, so a successful save can be proven by the
        // hash differing afterwards.
        String oldHash = backend.store().users.get(userId).passwordHash;
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class, intent(ChangePasswordActivity.class)).setup().get();

        activity.viewBinding.etCurrentPassword.setText("Wrong#591");
        activity.viewBinding.etNewPassword.setText("Better#5910");
        // The save item is enabled only after the inputs pass validation; "Better#5910" meets both
        // the length rule and the character rule shown below.
        waitFor(() -> activity.viewBinding.toolbar.getMenu().findItem(R.id.action_save).isEnabled());
        assertTrue(activity.viewBinding.tvValidLength.isEnabled());
        assertTrue(activity.viewBinding.tvValidCharacters.isEnabled());

        // The first save uses the wrong current password. The server's message must appear in
        // `tvError`, and the screen must stay open.
        activity.viewBinding.toolbar.getMenu().performIdentifierAction(R.id.action_save, 0);
        waitFor(() -> activity.viewBinding.tvError.getVisibility() == View.VISIBLE);
        assertEquals("Your current password is incorrect.", activity.viewBinding.tvError.getText().toString());
        assertFalse(activity.isFinishing());

        activity.viewBinding.etCurrentPassword.setText("Secret#591");
        // Only the new current password differs from the failed try, so the screen finishing and
        // the hash changing come from that correction.
        activity.viewBinding.toolbar.getMenu().performIdentifierAction(R.id.action_save, 0);
        waitFor(activity::isFinishing);
        Store.User user = backend.store().users.get(userId);
        assertFalse(oldHash.equals(user.passwordHash));
    }

    @Test
    public void theSavingDialogIsNotLeftEmptyWhenTheScreenIsRecreated() {
        BackendServer backend = TestBackend.server();
        int userId = backend.createUser("Noa", "Lim", "09170000592", "Secret#592");
        TestBackend.signIn(userId, "P001");
        ActivityController<ChangePasswordActivity> controller =
                Robolectric.buildActivity(ChangePasswordActivity.class, intent(ChangePasswordActivity.class)).setup();
        ChangePasswordActivity activity = controller.get();
        activity.viewBinding.etCurrentPassword.setText("Secret#592");
        activity.viewBinding.etNewPassword.setText("Better#5920");
        // The save must be enabled before it is triggered, or the action below would do nothing.
        waitFor(() -> activity.viewBinding.toolbar.getMenu().findItem(R.id.action_save).isEnabled());

        synchronized (backend.store()) { // the server answers only after this block
            activity.viewBinding.toolbar.getMenu().performIdentifierAction(R.id.action_save, 0);
            // The recreate must happen while the loading dialog is up and the save is still
            // unanswered.
            waitFor(() -> activity.loadingDialog.getDialog() != null && activity.loadingDialog.getDialog().isShowing());
            controller.recreate(); // a rotation while saving
            // `controller.get()` now returns the recreated activity, and it must hold no leftover
            // message dialog.
            waitFor(() -> controller.get().getSupportFragmentManager().getFragments().stream()
                    .noneMatch(f -> f instanceof MessageDialogFragment));
            // The screen is destroyed while the lock is still held, before the server can answer.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void changeEmailSavesOnTheServer() throws Exception {
        BackendServer backend = TestBackend.server();
        int userId = backend.createUser("Eli", "Go", "09170000561", "Secret#561");
        TestBackend.signIn(userId, "P001");
        EditEmailActivity activity = Robolectric.buildActivity(EditEmailActivity.class,
                intent(EditEmailActivity.class).putExtra("key_email_address", "")).setup().get();

        // An invalid address is rejected locally with a message, and the screen stays open. The
        // valid address afterwards is saved and ends the screen.
        activity.viewBinding.etEmailAddress.setText("not-an-address");
        activity.viewBinding.toolbar.getMenu().performIdentifierAction(R.id.action_save, 0);
        waitFor(() -> activity.viewBinding.tvErrorMsg.getVisibility() == View.VISIBLE);
        assertEquals("Please enter a valid email address.", activity.viewBinding.tvErrorMsg.getText().toString());

        activity.viewBinding.etEmailAddress.setText("eli.go@example.org");
        activity.viewBinding.toolbar.getMenu().performIdentifierAction(R.id.action_save, 0);
        waitFor(activity::isFinishing);
        assertEquals("eli.go@example.org", backend.store().users.get(userId).email);
    }

    @Test
    public void changeMobileNumberWithTheOtpTheServerSent() throws Exception {
        BackendServer backend = TestBackend.server();
        int userId = backend.createUser("Mia", "Ong", "09170000571", "Secret#571");
        TestBackend.signIn(userId, "P001");
        EditMobileNumberActivity numberScreen = Robolectric.buildActivity(EditMobileNumberActivity.class,
                intent(EditMobileNumberActivity.class).putExtra("key_mobile_number", "09170000571")).setup().get();

        // The current number leaves the send-pin button disabled; only a different number enables
        // it.
        numberScreen.viewBinding.etMobileNumber.setText("09170000571");
        assertFalse(numberScreen.viewBinding.btnSendPin.isEnabled());
        numberScreen.viewBinding.etMobileNumber.setText("09170000572");
        assertTrue(numberScreen.viewBinding.btnSendPin.isEnabled());
        numberScreen.viewBinding.btnSendPin.performClick();
        // The OTP screen is started for result once the pin request is sent, so the test waits for
        // it and then reuses that exact intent.
        waitFor(() -> shadowOf(numberScreen).peekNextStartedActivityForResult() != null);

        Intent otpIntent = shadowOf(numberScreen).getNextStartedActivityForResult().intent;
        assertEquals("09170000572", otpIntent.getStringExtra("key_mobile_number"));
        String otp = backend.latestOtp("9170000572");

        EditMobileNumberOtpActivity otpScreen = Robolectric.buildActivity(EditMobileNumberOtpActivity.class, otpIntent).setup().get();
        // The OTP count is recorded so the wait below can detect the resend. The resent OTP, not
        // the first one, is then typed in.
        int sent = backend.store().otps.size();
        otpScreen.viewBinding.btnResend.performClick();
        waitFor(() -> backend.store().otps.size() > sent);
        String resent = backend.latestOtp("9170000572");

        otpScreen.viewBinding.etPin.setText(resent);
        otpScreen.viewBinding.btnProceed.performClick();
        // After a correct pin, the proceed button disables and a message shows before the screen
        // finishes with `RESULT_OK`.
        waitFor(() -> !otpScreen.viewBinding.btnProceed.isEnabled() && otpScreen.viewBinding.tvErrorMsg.getVisibility() == View.VISIBLE);
        assertTrue(backend.store().users.get(userId).mobile.endsWith("170000572"));
        waitFor(otpScreen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(otpScreen).getResultCode());
    }
}
