package com.velvifen.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.velvifen.kapp.R;
import com.velvifen.location.ui.change_location.ChangeLocationActivity;
import com.velvifen.location.ui.change_location.adapter.ChangeLocationAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;
import testsupport.TestBackend;
import testsupport.Idle;

/**
 * A signed-in user's saved list, a text search, a bookmark saved on the server, the device's
 * location (GPS and network on) giving the nearest place, and a row picked for the caller. The server
 * refuses to remove the home location and to save a sixth place; the screen says which and keeps the
 * box as the server holds it.
 */
@RunWith(AndroidJUnit4.class)
public class ChangeLocationActivityTest {

    private static ChangeLocationAdapter lastAdapter;

    @Test
    public void searchBookmarkDetectAndPick() {
        BackendServer backend = TestBackend.server();
        int userId = backend.createUser("Mia", "Santos", "9172223333", "Secret123");
        TestBackend.signIn(userId, "P001");

        // The device: location permission given, both providers on, last fix near Northgate.
        Context app = ApplicationProvider.getApplicationContext();
        shadowOf((android.app.Application) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locatedNearNorthgate(app);

        // Started as the home tab starts it (bookmarks shown there), the field empty.
        Intent start = new Intent(app, ChangeLocationActivity.class).putExtra("is_from_home", true)
                .putExtra("selected_location", "");
        ChangeLocationActivity activity = Robolectric.buildActivity(ChangeLocationActivity.class, start).setup().get();
        assertNotEquals("no clear button on the empty field", View.VISIBLE, activity.findViewById(R.id.iv_search_clear).getVisibility());
        RecyclerView list = activity.findViewById(R.id.rv_location);
        ChangeLocationAdapter adapter = (ChangeLocationAdapter) list.getAdapter();
        lastAdapter = adapter;

        await(() -> adapter.locations.size() == 1);
        assertEquals("Riverside", adapter.locations.get(0).getPlace());
        assertTrue(adapter.locations.get(0).isSaved());
        assertFalse("the saved list is no longer loading", activity.viewModel.isSavedLoading.getValue());

        // Un-bookmarking the home location: refused, and it stays ticked.
        row(list, 0).findViewById(R.id.cb_bookmark).performClick();
        refused(activity, R.string.dialog_unsave_primary_title, R.string.dialog_unsave_primary_msg);
        assertTrue(((CheckBox) row(list, 0).findViewById(R.id.cb_bookmark)).isChecked());
        assertEquals(List.of("P001"), backend.store().users.get(userId).places);

        ((EditText) activity.findViewById(R.id.et_location)).setText("hill");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> names(adapter.locations).equals("Hillcrest"));

        // Bookmark the found place: the server saves it for this user.
        row(list, 0).findViewById(R.id.cb_bookmark).performClick();
        await(() -> backend.store().users.get(userId).places.contains("P004"));
        assertEquals("P001", backend.store().users.get(userId).places.get(0));

        // With five saved (three more saved elsewhere), a sixth is refused and stays unticked.
        for (String other : List.of("P005", "P006", "P007")) backend.addPlace(userId, other);
        ((EditText) activity.findViewById(R.id.et_location)).setText("maple");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> names(adapter.locations).equals("Maple Heights"));
        row(list, 0).findViewById(R.id.cb_bookmark).performClick();
        refused(activity, R.string.dialog_loc_save_limit_title, R.string.dialog_loc_save_limit_msg);
        assertFalse(((CheckBox) row(list, 0).findViewById(R.id.cb_bookmark)).isChecked());
        assertEquals(5, backend.store().users.get(userId).places.size());

        // "Get my location": the nearest place to the device's fix.
        activity.findViewById(R.id.tv_get_location).performClick();
        await(() -> names(adapter.locations).equals("Northgate"));

        row(list, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("Northgate", result.getStringExtra("selected_location"));
        assertEquals("P002", result.getStringExtra("selected_loc_id"));
    }

    @Test
    public void nearbyPlacesShowAndTheFieldUnlocksAfterTheLocationPermissionIsGranted() {
        BackendServer backend = TestBackend.server();
        int userId = backend.createUser("Noel", "Reyes", "9174445555", "Secret123");
        TestBackend.signIn(userId, "P001");

        // The device: both providers on, last fix near Northgate, the location permission not given yet.
        Context app = ApplicationProvider.getApplicationContext();
        locatedNearNorthgate(app);

        Intent start = new Intent(app, ChangeLocationActivity.class).putExtra("is_from_home", true)
                .putExtra("selected_location", "");
        ActivityController<ChangeLocationActivity> controller = Robolectric.buildActivity(ChangeLocationActivity.class, start).setup();
        ChangeLocationActivity activity = controller.get();
        ChangeLocationAdapter adapter = (ChangeLocationAdapter) ((RecyclerView) activity.findViewById(R.id.rv_location)).getAdapter();
        lastAdapter = adapter;
        await(() -> names(adapter.locations).equals("Riverside"));
        // The screen asks for the permission as it opens; the user closes the dialog.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);

        // "Get my location": the permission dialog covers the screen, the user allows it, the screen comes back.
        activity.findViewById(R.id.tv_get_location).performClick();
        controller.pause();
        shadowOf((android.app.Application) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(1001, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        controller.resume();
        await(() -> names(adapter.locations).equals("Northgate"));

        assertTrue("the location field is still locked", activity.findViewById(R.id.et_location).isEnabled());
        assertEquals(activity.getString(R.string.label_nearby_location),
                ((TextView) activity.findViewById(R.id.tv_lbl_save_loc)).getText().toString());
    }

    /** Both providers on, and the last fix near Northgate. */
    private static void locatedNearNorthgate(Context app) {
        ShadowLocationManager lm = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        lm.setLocationEnabled(true);
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        lm.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(14.6771);
        fix.setLongitude(121.0421);
        fix.setTime(System.currentTimeMillis());
        lm.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
    }

    /** Waits for the screen's alert, checks its words and closes it. */
    private static void refused(Activity activity, int title, int message) {
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(title), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(message), shadowOf(dialog).getMessage().toString());
        dialog.dismiss();
    }

    private static String names(List<com.velvifen.core_lib.models.Location> locations) {
        StringBuilder out = new StringBuilder();
        for (com.velvifen.core_lib.models.Location l : locations) {
            out.append(out.length() == 0 ? "" : ",").append(l.getPlace());
        }
        return out.toString();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void await(BooleanSupplier condition) {
        // The screen's own timers (the search waits a second after typing) run on the clock too.
        try {
            Idle.advanceUntil(condition);
        } catch (AssertionError e) {
            throw new AssertionError("timed out waiting for the screen, rows: " + names(lastAdapter.locations));
        }
    }
}
