package com.velvifen.core_lib.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.database.Cursor;
import android.provider.Settings;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

import app.database.KappDatabaseBuilder;
import core.preferences.AuthPreferences;

/**
 * E1, the process start: the Application of the manifest runs its onCreate, stores this device's id,
 * builds the database, and follows the process lifecycle (foreground flag and network receiver).
 * The Application is created lazily, so the device (Robolectric has no ANDROID_ID of its own) gets
 * its id first, as a real device has one before any app starts.
 */
@RunWith(AndroidJUnit4.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CoreApplicationTest {

    private static final String DEVICE_ANDROID_ID = "5f0c2a9e41b7d3c8";

    @Test
    public void processStart() {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, DEVICE_ANDROID_ID);
        CoreApplication app = ApplicationProvider.getApplicationContext();

        String androidId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        assertEquals(DEVICE_ANDROID_ID, androidId);
        assertEquals(androidId, CoreApplication.sharedPreferences.getString("key_device_id", null));
        assertEquals(androidId, AuthPreferences.getDeviceId());

        assertNotNull(KappDatabaseBuilder.database);
        SupportSQLiteDatabase db = KappDatabaseBuilder.database.getOpenHelper().getWritableDatabase();
        assertTrue(KappDatabaseBuilder.database.isOpen());
        List<String> tables = new ArrayList<>();
        try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'table'")) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }
        assertTrue(tables.toString(), tables.containsAll(List.of("conversations", "messages", "posts", "post_db_category")));
        assertEquals(12, db.getVersion());

        LifecycleRegistry lifecycle = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        ShadowApplication shadowApp = shadowOf(app);
        assertFalse(CoreApplication.isForeground);

        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        assertTrue(CoreApplication.isStarted);
        assertTrue(CoreApplication.isForeground);
        assertNotNull(app.networkReceiver);
        assertTrue(isRegistered(shadowApp, app.networkReceiver));

        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        assertFalse(CoreApplication.isForeground);
        assertFalse(isRegistered(shadowApp, app.networkReceiver));
    }

    private static boolean isRegistered(ShadowApplication shadowApp, BroadcastReceiver receiver) {
        for (ShadowApplication.Wrapper wrapper : shadowApp.getRegisteredReceivers()) {
            if (wrapper.broadcastReceiver == receiver) {
                return true;
            }
        }
        return false;
    }
}
