/*
 * Covers the login screen against the in-process test backend: fields are filled, login is
 * clicked, and AuthScreens.await blocks until the asynchronous result reaches the views. The first
 * test checks both outcomes. A refusal leaves no session on the server or in AuthPreferences. A
 * success stores the token, user id, names and messaging token, then starts a new
 * AuthenticationActivity aimed at the auto-locate step. The second test draws field backgrounds
 * into bitmaps through hasRed, to check that error colouring stays on the login screen's fields.
 */
package com.velvifen.authentication_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.velvifen.authentication_lib.ui.AuthenticationActivity;
import com.velvifen.kapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import app.util.AppUtils;
import core.preferences.AuthPreferences;
import stubs.backend.BackendServer;
import testsupport.TestBackend;

/**
 * The login screen (the authentication screen's start without a destination). A wrong password
 * shows the server's message and turns "forgot password" into "reset password"; the right one
 * signs the user in and, with no home location yet, opens the location step.
 */
@RunWith(AndroidJUnit4.class)
public class LoginTest {

    @Test
    public void logInWithMobileNumberAndPassword() {
        BackendServer backend = TestBackend.server();
        // The user is created with the 10-digit number, but the field receives the 11-digit form
        // with a leading 0, so the later successful login also checks that these two forms are
        // matched.
        int userId = backend.createUser("Rosa", "Cruz", "9175550101", "Secret123");

        AuthenticationActivity activity = AuthScreens.start("destination_login");
        assertEquals(R.id.fragment_login, AuthScreens.nav(activity).getCurrentDestination().getId());

        EditText mobile = activity.findViewById(R.id.et_kapamilya_name);
        EditText password = activity.findViewById(R.id.et_password);
        View login = activity.findViewById(R.id.btn_login);
        mobile.setText("09175550101");
        // The button enables only when both fields hold text, and any password, even a wrong one,
        // is enough.
        assertFalse("no password yet", login.isEnabled());
        password.setText("Wrong1234");
        assertTrue(login.isEnabled());

        login.performClick();
        TextView error = activity.findViewById(R.id.tv_login_error);
        AuthScreens.await(() -> error.getVisibility() == View.VISIBLE && error.getText().length() > 0);
        // The message text comes from the backend's refusal, and after a failure the
        // forgot-password link reads as reset password.
        assertEquals("Incorrect mobile number or password.", error.getText().toString());
        assertEquals(activity.getString(R.string.label_reset_password),
                ((TextView) activity.findViewById(R.id.tv_btn_forgot_password)).getText().toString());
        assertFalse(AuthPreferences.isLoggedIn());
        // sessions maps token to user id, so containsValue checks that no token at all was issued
        // for this user.
        assertFalse(backend.store().sessions.containsValue(userId));

        password.setText("Secret123");
        AuthScreens.current(activity);
        login.performClick();
        // A successful login leaves the screen by starting another activity, so the wait polls
        // Robolectric's record of started intents; peek leaves the intent there for
        // getNextStartedActivity below.
        AuthScreens.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertTrue(AuthPreferences.isLoggedIn());
        // The locally stored token must be a live server session that maps back to this user.
        assertEquals(Integer.valueOf(userId), backend.store().sessions.get(AuthPreferences.getKappToken()));
        assertEquals(String.valueOf(userId), AuthPreferences.getUserId());
        assertEquals("Rosa Cruz", AuthPreferences.getFirstName() + " " + AuthPreferences.getLastName());
        // The messaging token saved on the device must equal the one the server holds for the
        // user.
        assertEquals(backend.store().users.get(userId).messagingToken, AppUtils.getStringPreference("key_msgg_token"));
        assertTrue(AppUtils.getBooleanPreference("key_account_setup_done"));
        assertEquals(View.GONE, error.getVisibility());

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
        // The same activity class starts again with the auto-locate destination as an extra, and
        // the login instance finishes.
        assertEquals("destination_auto_locate", next.getStringExtra("KEY_AUTH_DESTINATION"));
        assertTrue(activity.isFinishing());
    }

    /** A failed login turns its own fields' underlines red; the reset-password screen's fields open plain. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void failedLoginMarksOnlyItsOwnFields() {
        TestBackend.server().createUser("Rosa", "Cruz", "9175550102", "Secret123");
        AuthenticationActivity activity = AuthScreens.start("destination_login");
        EditText password = activity.findViewById(R.id.et_password);
        ((EditText) activity.findViewById(R.id.et_kapamilya_name)).setText("09175550102");
        password.setText("Wrong1234");
        activity.findViewById(R.id.btn_login).performClick();
        TextView error = activity.findViewById(R.id.tv_login_error);
        AuthScreens.await(() -> error.getVisibility() == View.VISIBLE);
        // Once the server refuses the login, the password field's underline draws red.
        assertTrue(hasRed(password));

        activity.findViewById(R.id.tv_btn_forgot_password).performClick();
        // Any destination other than login ends the wait, because only leaving the login screen
        // matters here; AuthScreens.current then returns the fragment now shown.
        AuthScreens.await(() -> AuthScreens.nav(activity).getCurrentDestination().getId() != R.id.fragment_login);
        View reset = AuthScreens.current(activity).requireView();
        // The reset screen reuses the id et_password, so lookups go through the reset fragment's
        // own view rather than the activity, which could return the login field.
        assertFalse(hasRed(reset.findViewById(R.id.et_mobile_number)));
        assertFalse(hasRed(reset.findViewById(R.id.et_password)));
    }

    /** Whether a field's background (its underline) draws any red pixel. */
    private static boolean hasRed(View field) {
        // The background is drawn at a fixed 400×120 size, whatever the field's laid-out size, so
        // the underline lands inside this bitmap.
        Bitmap bitmap = Bitmap.createBitmap(400, 120, Bitmap.Config.ARGB_8888);
        field.getBackground().setBounds(0, 0, 400, 120);
        field.getBackground().draw(new Canvas(bitmap));
        for (int y = 0; y < 120; y++) {
            for (int x = 0; x < 400; x++) {
                int c = bitmap.getPixel(x, y);
                // A pixel counts as red when it is not transparent and its red channel exceeds
                // green by more than 50; for example, (alpha 255, red 220, green 40) counts, while
                // grey (128, 128, 128) does not.
                if (Color.alpha(c) > 0 && Color.red(c) > Color.green(c) + 50) {
                    return true;
                }
            }
        }
        return false;
    }
}
