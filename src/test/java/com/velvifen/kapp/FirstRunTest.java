package com.velvifen.kapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.velvifen.authentication_lib.ui.AuthenticationActivity;
import com.velvifen.dashboard.ui.DashboardActivity;
import com.velvifen.loading.ui.onboarding.OnBoardingActivity;
import com.velvifen.location.ui.change_location.ChangeLocationActivity;
import com.velvifen.location.ui.change_location.adapter.ChangeLocationAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.chat.ChatClient;
import app.util.AppUtils;
import core.preferences.AuthPreferences;
import stubs.backend.BackendServer;
import stubs.backend.Store;
import testsupport.TestBackend;

/**
 * The two walks from the launcher, each screen started with the intent the one before it
 * started: a new user tries the app out, picks a home location and lands on the dashboard's home
 * tab, where the other tabs ask a guest to sign up; a new user signs up, enters the PIN the server
 * sent, sets a home location and lands on the dashboard signed in.
 */
@RunWith(AndroidJUnit4.class)
public class FirstRunTest {

    @Test
    public void newUserTriesItOutAndSeesTheHomeTab() {
        // The server is taken before launch so the test can read the store the app writes to;
        // guests there are keyed by the session id that AuthPreferences holds.
        BackendServer backend = TestBackend.server();
        // launch sets up the splash, and follow then idles one second, the splash's routing delay,
        // before reading its started intent; with no session, that intent is onboarding.
        OnBoardingActivity onboarding = Launcher.follow(Launcher.launch(), OnBoardingActivity.class);

        onboarding.findViewById(R.id.btn_onboarding_try_it_out).performClick();
        AuthenticationActivity auth = Launcher.follow(onboarding, AuthenticationActivity.class);
        // The home location is chosen in the picker first; the button below then saves it.
        pickLocation(auth, "hill", "Hillcrest");
        auth.findViewById(R.id.btn_get_my_location).performClick();
        // Saving is a server round trip, so the wait is on the preference set once account setup
        // is done, not on the click.
        Launcher.await(() -> AppUtils.getBooleanPreference("key_account_setup_done"));
        assertEquals("P004", backend.store().guests.get(AuthPreferences.getGuestSessionId()).placeId);

        // seeFeed also asserts that the authentication screen finishes, so only the dashboard
        // remains in use from here.
        DashboardActivity dashboard = seeFeed(auth);
        assertFalse(AuthPreferences.isLoggedIn());
        // the guest is offered sign-up under the tabs, and again on tapping a tab for members
        assertEquals(View.VISIBLE, dashboard.noticeContainer.getVisibility());
        // A members-only tab must not switch tabs for a guest: after the looper runs, the home tab
        // is still selected and the overlay is shown instead.
        dashboard.navigationView.findViewById(R.id.navigation_chats).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_feed, dashboard.navigationView.getSelectedItemId());
        // The overlay is found by its fragment tag; if the tap did not show it, the cast value is
        // null and the next line fails.
        DialogFragment overlay = (DialogFragment) dashboard.getSupportFragmentManager().findFragmentByTag("signup_overlay");
        assertEquals(dashboard.getString(R.string.sign_up_overlay_msg),
                ((TextView) overlay.requireView().findViewById(R.id.tv_description)).getText().toString());
        // Accepting the overlay starts authentication again, this time routed to sign-up by the
        // destination extra.
        overlay.requireView().findViewById(R.id.btn_positive).performClick();
        AuthenticationActivity signUp = Launcher.follow(dashboard, AuthenticationActivity.class);
        assertEquals("destination_sign_up", signUp.getIntent().getStringExtra("KEY_AUTH_DESTINATION"));
    }

    @Test
    public void newUserSignsUpWithThePinAndIsSignedIn() {
        BackendServer backend = TestBackend.server();
        // The field below is typed with a leading 0, while the backend's OTP and user lookups use
        // this form, so the test expects the app to send the number in this form.
        String mobile = "9193334444";
        OnBoardingActivity onboarding = Launcher.follow(Launcher.launch(), OnBoardingActivity.class);

        onboarding.findViewById(R.id.btn_onboarding_try_sign_up).performClick();
        AuthenticationActivity signUp = Launcher.follow(onboarding, AuthenticationActivity.class);
        // Each sign-up stage is a destination of the graph in the activity's container; step
        // returns only that stage's view, so each lookup finds the field of the current stage.
        View number = step(signUp, R.id.fragment_sign_up);
        ((EditText) number.findViewById(R.id.et_mobile_number)).setText("0" + mobile);
        number.findViewById(R.id.btn_sign_up).performClick();
        View name = step(signUp, R.id.fragment_register_profile);
        ((EditText) name.findViewById(R.id.et_first_name)).setText("Nina");
        ((EditText) name.findViewById(R.id.et_last_name)).setText("Flores");
        name.findViewById(R.id.btn_proceed).performClick();
        View password = step(signUp, R.id.fragment_create_password);
        ((EditText) password.findViewById(R.id.et_password)).setText("Secret123");
        // Proceed may not enable at once after the password is typed, so the test waits for it
        // rather than clicking a disabled button.
        Launcher.await(() -> password.findViewById(R.id.btn_proceed).isEnabled());
        password.findViewById(R.id.btn_proceed).performClick();
        View pin = step(signUp, R.id.fragment_verify_pin);

        // the PIN the server sent to the number
        ((EditText) pin.findViewById(R.id.et_pin)).setText(backend.latestOtp(mobile));
        pin.findViewById(R.id.btn_sign_up_verify_otp).performClick();
        // Verification is a server round trip; both the account's creation and the local signed-in
        // flag must hold before the user is read back.
        Launcher.await(() -> backend.store().userByMobile(mobile) != null && AuthPreferences.isLoggedIn());
        Store.User user = backend.store().userByMobile(mobile);
        assertEquals("Nina", user.firstName);

        // after the welcome the new account sets its home location
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After the three seconds idled above, the first authentication screen has started a
        // second one, routed by the extra to auto-locate.
        AuthenticationActivity locate = Launcher.follow(signUp, AuthenticationActivity.class);
        assertEquals("destination_auto_locate", locate.getIntent().getStringExtra("KEY_AUTH_DESTINATION"));
        pickLocation(locate, "north", "Northgate");
        locate.findViewById(R.id.btn_get_my_location).performClick();
        Launcher.await(() -> "P002".equals(AppUtils.getLoginPlaceId()));
        // The server must also add the chosen place to the user's saved places.
        assertTrue(backend.store().users.get(user.id).places.contains("P002"));

        DashboardActivity dashboard = seeFeed(locate);
        // The local user id must match the server's id, and a signed-in member sees no sign-up
        // notice.
        assertEquals(String.valueOf(user.id), AuthPreferences.getUserId());
        assertEquals(View.GONE, dashboard.noticeContainer.getVisibility());

        // the signed-in dashboard's chat client connects to the broker under this device's id
        Launcher.await(() -> ChatClient.instance != null && ChatClient.instance.mqttClient.isConnected());
        // Checking that the device id is not empty first keeps the next comparison from passing
        // with an empty id on both sides.
        assertFalse(AuthPreferences.getDeviceId().isEmpty());
        assertEquals(AuthPreferences.getDeviceId(), ChatClient.instance.mqttClient.getClientId());
    }

    /** Waits for the sign-up step to be shown and returns its view. */
    private static View step(AuthenticationActivity auth, int destination) {
        // The controller belongs to the navigation host in R.id.container, whose graph supplies
        // the destination ids compared below.
        NavController nav = Navigation.findNavController(auth, R.id.container);
        try {
            Launcher.await(() -> nav.getCurrentDestination().getId() == destination);
        } catch (AssertionError e) {
            throw new AssertionError("still on " + nav.getCurrentDestination().getLabel()
                    + ", last message: " + ShadowToast.getTextOfLatestToast(), e);
        }
        Fragment host = auth.getSupportFragmentManager().findFragmentById(R.id.container);
        // The shown stage is the host's primary navigation fragment among its children, not the
        // host itself; its view holds the stage's fields.
        return host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    }

    /** The location field opens the picker; a search there and a tap on the place send it back. */
    private static void pickLocation(AuthenticationActivity auth, String search, String place) {
        auth.findViewById(R.id.tv_location).performClick();
        // Idling lets the click's start-for-result go out before it is read from the activity's
        // shadow.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(auth).getNextStartedActivityForResult();
        assertEquals(ChangeLocationActivity.class.getName(), request.intent.getComponent().getClassName());
        // Robolectric does not run started activities, so the picker is built from the captured
        // intent.
        ChangeLocationActivity picker = Robolectric.buildActivity(ChangeLocationActivity.class, request.intent).setup().get();
        ((EditText) picker.findViewById(R.id.et_location)).setText(search);
        RecyclerView list = picker.findViewById(R.id.rv_location);
        // The search answers after a delay and off the main thread; the wait requires exactly one
        // row with the expected place, so a stale or partial list is never tapped.
        Launcher.await(() -> {
            ChangeLocationAdapter adapter = (ChangeLocationAdapter) list.getAdapter();
            return adapter.locations.size() == 1 && place.equals(adapter.locations.get(0).getPlace());
        });
        // Launcher.row first lays out the list, which creates the view holder for row 0.
        Launcher.row(list, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.isFinishing());
        // The picker's result is delivered by hand under the original request intent, as the
        // system would do when the picker finishes.
        shadowOf(auth).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(place, ((TextView) auth.findViewById(R.id.tv_location)).getText().toString());
    }

    /** "See my feed" shows once the location is saved; it opens the dashboard on its home tab. */
    private static DashboardActivity seeFeed(AuthenticationActivity auth) {
        // Three seconds of looper time let the saved location reach the button, whose label must
        // then read see feed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(auth.getString(R.string.label_button_see_feed),
                ((TextView) auth.findViewById(R.id.tv_get_my_location_text)).getText().toString());
        auth.findViewById(R.id.btn_get_my_location).performClick();
        DashboardActivity dashboard = Launcher.follow(auth, DashboardActivity.class);
        assertEquals(R.id.navigation_feed, dashboard.navigationView.getSelectedItemId());
        assertTrue(dashboard.homeFragment.isVisible());
        assertEquals(AppUtils.getLoginLocation(), dashboard.homeFragment.tvLocation.getText().toString());
        assertTrue(auth.isFinishing());
        return dashboard;
    }
}
