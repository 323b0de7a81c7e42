/*
 * Follows the process start under Robolectric in one test. After the manifest's providers are run,
 * it checks that the device id is stored in two places and that the Room database opens with the
 * expected tables and schema version. A launcher-intent SplashScreenActivity is then started and
 * stopped, and the looper is idled after each step. Between those steps, the static flags on
 * CoreApplication and the registration of its network receiver must follow ProcessLifecycleOwner's
 * state.
 */
package com.velvifen.core_lib.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.Settings;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.database.KappDatabaseBuilder;
import com.velvifen.kapp.SplashScreenActivity;

import core.preferences.AuthPreferences;
import testsupport.ManifestStartup;
import testsupport.TestBackend;

/**
 * E1, the process start: the Application of the manifest runs its onCreate, stores this device's id,
 * builds the database, and, with the manifest's providers created as the start creates them, follows
 * the real process lifecycle: the launcher activity's start sets the foreground flag and registers the
 * network receiver, and its stop clears them.
 */
@RunWith(AndroidJUnit4.class)
public class CoreApplicationTest {

    @Test
    public void processStart() {
        TestBackend.server();
        CoreApplication app = ApplicationProvider.getApplicationContext();
        // Runs the manifest's providers against the application before any checks.
        ManifestStartup.run(app);

        // The device id must be non-empty, and the same value must be stored under "key_device_id"
        // and returned by AuthPreferences.
        String androidId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        assertFalse(androidId == null || androidId.isEmpty());
        assertEquals(androidId, CoreApplication.sharedPreferences.getString("key_device_id", null));
        assertEquals(androidId, AuthPreferences.getDeviceId());

        assertNotNull(KappDatabaseBuilder.database);
        // Asking for a writable database opens it, so the open check after it holds.
        SupportSQLiteDatabase db = KappDatabaseBuilder.database.getOpenHelper().getWritableDatabase();
        assertTrue(KappDatabaseBuilder.database.isOpen());
        List<String> tables = new ArrayList<>();
        // Lists every table in sqlite_master; try-with-resources closes the cursor.
        try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'table'")) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }
        // containsAll allows extra tables, and the list is printed as the failure message.
        assertTrue(tables.toString(), tables.containsAll(List.of("conversations", "messages", "posts", "post_db_category")));
        // The schema version reported by SQLite must be 12.
        assertEquals(12, db.getVersion());

        ShadowApplication shadowApp = shadowOf(app);
        // Before any activity starts, both flags must be false.
        assertFalse(CoreApplication.isStarted);
        assertFalse(CoreApplication.isForeground);

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup();
        // Idling the main looper delivers the process-lifecycle events that the activity's start
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
        assertTrue(CoreApplication.isStarted);
        assertTrue(CoreApplication.isForeground);
        assertNotNull(app.networkReceiver);
        assertTrue(isRegistered(shadowApp, app.networkReceiver));

        splash.pause().stop();
        // ProcessLifecycleOwner dispatches its stop only after a short delay once the last
        // activity stops, so the fake clock is advanced one second before checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        assertFalse(CoreApplication.isForeground);
        // The receiver must be unregistered as well as the flag cleared.
        assertFalse(isRegistered(shadowApp, app.networkReceiver));
    }

    /**
     * Compares by identity, so only the exact receiver object the application holds counts.
     */
    private static boolean isRegistered(ShadowApplication shadowApp, BroadcastReceiver receiver) {
        for (ShadowApplication.Wrapper wrapper : shadowApp.getRegisteredReceivers()) {
            if (wrapper.broadcastReceiver == receiver) {
                return true;
            }
        }
        return false;
    }
}
