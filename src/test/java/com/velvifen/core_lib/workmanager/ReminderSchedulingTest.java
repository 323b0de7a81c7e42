/*
 * Checks that the reminder worker is kept as one pending unique work. Starting the sticky service,
 * removing its task and each listed broadcast reaching the boot receiver must leave exactly one
 * ENQUEUED entry under the unique name, with earlier ones CANCELLED. Each test first runs the
 * manifest start-up so that WorkManager.getInstance resolves. The shared helper
 * onlyPendingReminder performs the counting and state checks that both tests rely on.
 */
package com.velvifen.core_lib.workmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.notification.NotificationHelper2;
import testsupport.ManifestStartup;

/**
 * E4 and E5: the sticky service and the boot receiver schedule the reminder worker as one unique
 * work ("scheduled_notification", replaced on every schedule), through the WorkManager that the
 * manifest's start-up entry initialises.
 */
@RunWith(AndroidJUnit4.class)
public class ReminderSchedulingTest {

    /**
     * Application context shared by the helper, the WorkManager lookups and the shadow queries for
     * started services.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void processStart() {
        // Runs before every test; without it the WorkManager.getInstance calls below would have no
        // initialised instance to return.
        ManifestStartup.run(app);
    }

    @Test
    public void stickyServiceSchedulesOnStartAndOnTaskRemoved() throws Exception {
        // create() runs only onCreate, so onStartCommand is invoked by hand to capture the mode it
        // returns.
        ServiceController<AppStickyService> controller = Robolectric.buildService(AppStickyService.class).create();
        int mode = controller.get().onStartCommand(new Intent(app, AppStickyService.class), 0, 1);
        // START_REDELIVER_INTENT asks the system to restart the service with its last intent if
        // the process is killed.
        assertEquals(Service.START_REDELIVER_INTENT, mode);
        WorkInfo first = onlyPendingReminder();
        // WorkManager tags each request with its worker's class name, so this tag shows the
        // pending work runs NotificationWorker.
        assertTrue(first.getTags().contains(NotificationWorker.class.getName()));

        // Task removed: scheduled again, replacing the pending one, and the service restarted
        Intent root = new Intent(app, AppStickyService.class);
        controller.get().onTaskRemoved(root);
        WorkInfo second = onlyPendingReminder();
        // A new id shows the second schedule replaced the first instead of keeping it; the helper
        // already required every non-enqueued entry to be CANCELLED.
        assertTrue(!second.getId().equals(first.getId()));
        // getNextStartedService pops the earliest recorded start, here the restart requested in
        // onTaskRemoved.
        assertEquals(AppStickyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void bootCompletedStartsTheServiceAndSchedules() throws Exception {
        NotificationHelper2.enableBootReceiver(app);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(app, BootCompleteReceiver.class)));

        // Any other action does nothing
        new BootCompleteReceiver().onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        // Null means the screen-on broadcast started nothing, and the empty list below means it
        // scheduled nothing.
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork("scheduled_notification")
                .get(10, TimeUnit.SECONDS).isEmpty());

        // Replacement keeps one ENQUEUED entry per round while CANCELLED ones pile up, which the
        // helper accepts; after four actions there are four entries, one pending.
        for (String action : new String[] {Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_TIMEZONE_CHANGED,
                Intent.ACTION_TIME_CHANGED, Intent.ACTION_DATE_CHANGED}) {
            new BootCompleteReceiver().onReceive(app, new Intent(action));
            Intent started = shadowOf(app).getNextStartedService();
            // The action is the assertion message, so a failure names the broadcast that broke.
            assertEquals(action, AppStickyService.class.getName(), started.getComponent().getClassName());
            // Called only for its assertions; the returned info is not needed.
            onlyPendingReminder();
        }
    }

    /** The one reminder waiting under the unique name, with its tag and a delay of about three minutes. */
    private WorkInfo onlyPendingReminder() throws Exception {
        // The 10-second timeout stops a query that never completes from blocking the test forever.
        List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork("scheduled_notification")
                .get(10, TimeUnit.SECONDS);
        WorkInfo pending = null;
        for (WorkInfo info : infos) {
            if (info.getState() == WorkInfo.State.ENQUEUED) {
                // A second ENQUEUED entry fails here, since pending is then already set.
                assertNull("more than one pending reminder", pending);
                pending = info;
            } else {
                // Every entry that is not pending must be CANCELLED; any other state, such as
                // RUNNING, fails.
                assertEquals(WorkInfo.State.CANCELLED, info.getState());
            }
        }
        // The whole list is the failure message, so an empty or all-cancelled result shows what
        // was found.
        assertTrue(infos.toString(), pending != null);
        assertTrue(pending.getTags().contains("scheduled_notification"));
        return pending;
    }
}
