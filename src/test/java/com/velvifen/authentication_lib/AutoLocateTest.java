/*
 * Drives the auto-locate screen of AuthenticationActivity end to end, with the test backend behind
 * it. The pick helper clicks the location field, catches the picker intent and answers it with a
 * place name and id. Pressing the button saves the home location: a guest's goes to the guest
 * session, and a signed-in user's goes to the user's places. The same button then turns into see
 * feed after three seconds. A third test reopens the picker and checks that it starts on the
 * chosen place and that the clear icon empties it.
 */
package com.velvifen.authentication_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.velvifen.authentication_lib.ui.AuthenticationActivity;
import com.velvifen.kapp.R;
import com.velvifen.location.ui.change_location.ChangeLocationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;

import app.util.AppUtils;
import core.preferences.AuthPreferences;
import stubs.backend.BackendServer;
import stubs.backend.Store;
import testsupport.TestBackend;

/**
 * The home location, nominated by a guest ("try it out") or added by a signed-in user.
 */
@RunWith(AndroidJUnit4.class)
public class AutoLocateTest {

    @Test
    public void guestNominatesHomeLocation() {
        // This test never signs in, so the save goes through the guest session.
        BackendServer backend = TestBackend.server();
        AuthenticationActivity activity = AuthScreens.start("destination_auto_locate");
        assertEquals(R.id.fragment_auto_locate, AuthScreens.nav(activity).getCurrentDestination().getId());
        // The button stays disabled until the picker has returned a place.
        assertFalse("nothing picked yet", activity.findViewById(R.id.btn_get_my_location).isEnabled());

        pick(activity, "Hillcrest", "P004");
        assertEquals("Hillcrest", ((TextView) activity.findViewById(R.id.tv_location)).getText().toString());
        activity.findViewById(R.id.btn_get_my_location).performClick();

        // The backend answers on OkHttp threads, so the test runs the main looper until the
        // account-setup flag is stored, and only then reads the results.
        AuthScreens.await(() -> AppUtils.getBooleanPreference("key_account_setup_done"));
        // The backend keys guest sessions by the id the app holds in AuthPreferences, so the
        // lookup finds the session this activity used.
        Store.GuestSession guest = backend.store().guests.get(AuthPreferences.getGuestSessionId());
        assertEquals("P004", guest.placeId);
        assertEquals("P004", AppUtils.getLoginPlaceId());
        assertEquals("Hillcrest", AppUtils.getLoginLocation());

        seeFeed(activity);
    }

    @Test
    public void signedInUserAddsHomeLocation() {
        BackendServer backend = TestBackend.server();
        int userId = backend.createUser("Lea", "Cruz", "9170001111", "Secret123");
        // Signing in before the activity starts makes the save take the signed-in path, not the
        // guest one.
        TestBackend.signIn(userId, "P001");

        AuthenticationActivity activity = AuthScreens.start("destination_auto_locate");
        pick(activity, "Northgate", "P002");
        activity.findViewById(R.id.btn_get_my_location).performClick();

        // This waits for the new place id to be stored locally, which happens only after the
        // backend has answered.
        AuthScreens.await(() -> "P002".equals(AppUtils.getLoginPlaceId()));
        // The new place is the first entry in the user's saved places.
        assertEquals("P002", backend.store().users.get(userId).places.get(0));
        seeFeed(activity);
    }

    @Test
    public void guestReopensThePickerOnTheChosenPlace() {
        // The backend must still be set up, even though the test never reads from it.
        TestBackend.server();
        AuthenticationActivity activity = AuthScreens.start("destination_auto_locate");
        pick(activity, "Maple Heights", "P003");
        activity.findViewById(R.id.tv_location).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The reopened picker's intent is handed to a real ChangeLocationActivity, so its fields
        // show what the intent carried.
        Intent again = shadowOf(activity).getNextStartedActivityForResult().intent;
        ChangeLocationActivity picker = Robolectric.buildActivity(ChangeLocationActivity.class, again).setup().get();

        assertEquals("Maple Heights", ((TextView) picker.findViewById(R.id.et_location)).getText().toString());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.iv_search_clear).getVisibility());
        assertEquals("a guest has no saved list to head", View.GONE, picker.findViewById(R.id.tv_lbl_save_loc).getVisibility());
        picker.findViewById(R.id.iv_search_clear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ((TextView) picker.findViewById(R.id.et_location)).getText().toString());
        // Clearing hides the icon with INVISIBLE, not GONE, so it keeps its place in the layout.
        assertEquals(View.INVISIBLE, picker.findViewById(R.id.iv_search_clear).getVisibility());
    }

    /** The location field opens the picker (request 200); its answer comes back as the picker sends it. */
    private static void pick(AuthenticationActivity activity, String place, String placeId) {
        // The field must start the picker for a result; receiveResult only works on a request that
        // was recorded.
        activity.findViewById(R.id.tv_location).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ChangeLocationActivity.class.getName(), picker.getComponent().getClassName());
        // The place name and id travel under selected_location and selected_loc_id; a result
        // without them would leave the button disabled.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("selected_location", place).putExtra("selected_loc_id", placeId));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.btn_get_my_location).isEnabled());
    }

    /** Step 2 ("see feed") shows after three seconds, its button enabled. */
    private static void seeFeed(AuthenticationActivity activity) {
        // Moving the looper clock by three seconds runs the delayed switch to step 2 without a
        // real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TextView buttonText = activity.findViewById(R.id.tv_get_my_location_text);
        assertEquals(activity.getString(R.string.label_button_see_feed), buttonText.getText().toString());
        assertTrue(activity.findViewById(R.id.btn_get_my_location).isEnabled());
    }
}
