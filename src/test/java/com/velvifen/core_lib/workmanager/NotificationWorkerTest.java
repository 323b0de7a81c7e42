/*
 * Tests NotificationWorker's reminder rules by running it the way WorkManager does, on direct
 * executors, and reading what the shadow NotificationManager holds. setClock changes the JVM
 * default time zone so that the current instant reads as a chosen weekday and hour, and an @After
 * method puts the zone back. Signing in and the last-active time are written to shared preferences
 * before each run. Each rule is checked three ways: it fires, a second run in the same slot or at
 * the same day count shows nothing, and other hours or counts show nothing.
 */
package com.velvifen.core_lib.workmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.SerialExecutor;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import com.velvifen.core_lib.base.CoreApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.core.common.R;
import app.util.AppUtils;

/**
 * E6: the reminder worker's rules. The clock is put on a given weekday and hour through the default
 * time zone (the worker reads the local weekday and hour), and the worker runs as WorkManager runs it.
 */
@RunWith(AndroidJUnit4.class)
public class NotificationWorkerTest {

    /**
     * One day is 86,400,000 ms.
     */
    private static final long DAY = TimeUnit.DAYS.toMillis(1);

    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Captured when the test instance is built and restored after each test, because setClock
     * changes the default zone for the whole JVM.
     */
    private final TimeZone originalZone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(originalZone);
    }

    @Test
    public void hourlyReminderFollowsTheWeekdayAndHourTableOncePerSlot() throws Exception {
        signedIn();
        // Each row holds a weekday, an hour and the expected title. Sunday has only a morning
        // slot, and Friday's evening slot is at 20 rather than 19.
        int[][] slots = {
                {Calendar.SUNDAY, 8, R.string.alarm_notif_sun_am_header},
                {Calendar.MONDAY, 7, R.string.alarm_notif_mon_am_header},
                {Calendar.MONDAY, 19, R.string.alarm_notif_mon_pm_header},
                {Calendar.TUESDAY, 7, R.string.alarm_notif_tue_am_header},
                {Calendar.TUESDAY, 19, R.string.alarm_notif_tue_pm_header},
                {Calendar.WEDNESDAY, 7, R.string.alarm_notif_wed_am_header},
                {Calendar.WEDNESDAY, 19, R.string.alarm_notif_wed_pm_header},
                {Calendar.THURSDAY, 7, R.string.alarm_notif_thu_am_header},
                {Calendar.THURSDAY, 19, R.string.alarm_notif_thu_pm_header},
                {Calendar.FRIDAY, 7, R.string.alarm_notif_fri_am_header},
                {Calendar.FRIDAY, 20, R.string.alarm_notif_fri_pm_header},
        };
        for (int[] slot : slots) {
            setClock(slot[0], slot[1]);
            runWorker();
            List<Notification> shown = notifications().getAllNotifications();
            assertEquals("day " + slot[0] + " hour " + slot[1], 1, shown.size());
            // The notification id equals the hour, so the slot's hour is used to look it up.
            Notification n = notifications().getNotification(slot[1]);
            assertNotNull(n);
            assertEquals(app.getString(slot[2]), n.extras.getString(Notification.EXTRA_TITLE));
            // The tap intent must open the landing activity with the dashboard screen type and the
            // hour passed as "alarm_hour".
            Intent tap = shadowOf(n.contentIntent).getSavedIntent();
            assertEquals("com.velvifen.dashboard.ui.NotificationLandingActivity", tap.getComponent().getClassName());
            assertEquals("alarm_entry_dashboard", tap.getStringExtra("intent_screen_type"));
            assertEquals(slot[1], tap.getIntExtra("alarm_hour", -1));

            // The same day and hour again: nothing more
            manager().cancelAll();
            runWorker();
            assertEquals(0, notifications().getAllNotifications().size());
        }
        // After the last slot, the stored key reads the lowercase day name, a colon and the hour.
        assertEquals("friday:20", AppUtils.getStringPreference("key_last_hour_and_day_triggered"));

        // Hours and days outside the table
        int[][] quiet = {{Calendar.SATURDAY, 7}, {Calendar.SATURDAY, 8}, {Calendar.SUNDAY, 7},
                {Calendar.MONDAY, 8}, {Calendar.MONDAY, 20}, {Calendar.FRIDAY, 19}};
        for (int[] slot : quiet) {
            setClock(slot[0], slot[1]);
            runWorker();
            assertEquals("day " + slot[0] + " hour " + slot[1], 0, notifications().getAllNotifications().size());
        }
        // The boot receiver component must be enabled after the worker has run.
        assertBootReceiverEnabled();
    }

    @Test
    public void hourlyReminderNeedsASignedInUser() throws Exception {
        // No user id or token is stored, and the user was last active one hour ago.
        lastActive(0);
        setClock(Calendar.MONDAY, 7);
        runWorker();
        assertEquals(0, notifications().getAllNotifications().size());
        // The hourly slot key is never written, so it still reads as an empty string.
        assertEquals("", AppUtils.getStringPreference("key_last_hour_and_day_triggered"));
    }

    @Test
    public void inactivityReminderOnDaysTwoThreeFiveAndSevenOnce() throws Exception {
        // Not signed in, so only the inactivity rule runs; day 7 needs the stored name
        AppUtils.putStringPreference("key_first_name", "Mara");
        AppUtils.putStringPreference("key_last_name", "Lopez");
        // Elapsed-day counts paired with their titles; all of these notifications use id 24.
        int[][] days = {
                {2, R.string.alarm_retention_two_days_header},
                {3, R.string.alarm_retention_three_days_header},
                {5, R.string.alarm_retention_five_days_header},
                {7, R.string.alarm_retention_seven_days_header},
        };
        for (int[] day : days) {
            // Setting the last-active time to this many days plus one hour ago keeps the elapsed
            // count well away from a day boundary.
            lastActive(day[0]);
            runWorker();
            Notification n = notifications().getNotification(24);
            assertNotNull("day " + day[0], n);
            assertEquals(app.getString(day[1]), n.extras.getString(Notification.EXTRA_TITLE));
            // The user taps it: the landing screen starts with the elapsed days (the one-shot
            // intent is used up, so the next reminder of this id carries its own extras)
            n.contentIntent.send();
            Intent tap = shadowOf(app).getNextStartedActivity();
            assertEquals("com.velvifen.dashboard.ui.NotificationLandingActivity", tap.getComponent().getClassName());
            assertEquals("alarm_entry_dashboard", tap.getStringExtra("intent_screen_type"));
            assertEquals(day[0], tap.getIntExtra("alarm_elapsed", -1));
            // The count that fired is stored, and a second run at the same count shows nothing.
            assertEquals(day[0], CoreApplication.sharedPreferences.getInt("key_last_day_counter_triggered", 0));

            // The same count again: nothing more
            manager().cancelAll();
            runWorker();
            assertEquals(0, notifications().getAllNotifications().size());
        }
        assertTrue(notifications().getAllNotifications().isEmpty());
        String sevenDays = app.getString(R.string.alarm_retention_seven_days_content, "Mara Lopez");
        // The loop left the stored count at 7, so one run at 2 comes first to make the count at 7
        // fire again. That run replaces notification 24 with the day-seven text.
        lastActive(2);
        runWorker();
        lastActive(7);
        runWorker();
        assertEquals(sevenDays, notifications().getNotification(24).extras.getString(Notification.EXTRA_TEXT));

        // Counts outside 2, 3, 5, 7
        for (int day : new int[] {1, 4, 6, 8}) {
            manager().cancelAll();
            lastActive(day);
            runWorker();
            assertEquals("day " + day, 0, notifications().getAllNotifications().size());
        }
    }

    // ---------------------------------------------------------------- helpers

    private void signedIn() {
        // A stored user id and token count as signed in for the hourly rule.
        AppUtils.putStringPreference("key_user_id", "41");
        AppUtils.putStringPreference("key_kapp_token", "token-41");
        // With one hour of inactivity, the inactivity rule does not fire, so only the hourly
        // reminders appear.
        lastActive(0);
    }

    private static void lastActive(int daysAgo) {
        // daysAgo times DAY is computed as a long; for example 2 days gives 49 hours before now.
        CoreApplication.sharedPreferences.edit()
                .putLong("key_last_active_time", System.currentTimeMillis() - daysAgo * DAY - TimeUnit.HOURS.toMillis(1))
                .commit();
    }

    /** Makes the local time half past {@code hour} on the nearest {@code dayOfWeek}. */
    private static void setClock(int dayOfWeek, int hour) {
        // Example: at Wednesday 10:00 UTC, asking for Monday at 7 first gives Wednesday 07:30. The
        // weekday difference, 2 minus 4 = -2, moves this to Monday 07:30. The new zone's offset is
        // that time minus now, -50.5 hours, so the local clock reads Monday 07:30.
        long now = System.currentTimeMillis();
        Calendar wall = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        wall.setTimeInMillis(now);
        wall.set(Calendar.HOUR_OF_DAY, hour);
        wall.set(Calendar.MINUTE, 30);
        wall.set(Calendar.SECOND, 0);
        wall.set(Calendar.MILLISECOND, 0);
        int diff = dayOfWeek - wall.get(Calendar.DAY_OF_WEEK);
        // These two steps keep the shift within three days either way; for example, Saturday asked
        // on a Sunday gives 7 - 1 = 6, which becomes -1.
        if (diff > 3) diff -= 7;
        if (diff < -3) diff += 7;
        wall.add(Calendar.DAY_OF_MONTH, diff);
        // The offset is at most about three and a half days, which fits in an int number of
        // milliseconds.
        TimeZone.setDefault(new SimpleTimeZone((int) (wall.getTimeInMillis() - now), "Test"));
    }

    private NotificationManager manager() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private ShadowNotificationManager notifications() {
        return shadowOf(manager());
    }

    /**
     * Reads the enabled state that the package manager holds for BootCompleteReceiver.
     */
    private void assertBootReceiverEnabled() {
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(app, BootCompleteReceiver.class)));
    }

    /** Runs the worker once, as WorkManager starts a ListenableWorker, and waits for its result. */
    private void runWorker() throws Exception {
        // Every executor runs its task on the calling thread, so the future from startWork is
        // complete by the time get is called. The ten-second timeout only guards against a hang.
        Executor direct = Runnable::run;
        SerialExecutor serial = new SerialExecutor(direct);
        TaskExecutor tasks = new TaskExecutor() {
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            @Override public Executor getMainThreadExecutor() { return direct; }
            @Override public void executeOnBackgroundThread(Runnable runnable) { runnable.run(); }
            @NonNull @Override public SerialExecutor getBackgroundExecutor() { return serial; }
        };
        // The work carries the tag "scheduled_notification" and run attempt 0, with no progress or
        // foreground updater.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY,
                Collections.singletonList("scheduled_notification"), new WorkerParameters.RuntimeExtras(), 0,
                direct, tasks, WorkerFactory.getDefaultWorkerFactory(), null, null);
        ListenableWorker.Result result = new NotificationWorker(app, params).startWork().get(10, TimeUnit.SECONDS);
        // Every run must end in success, including runs that show no notification.
        assertEquals(ListenableWorker.Result.success(), result);
    }
}
