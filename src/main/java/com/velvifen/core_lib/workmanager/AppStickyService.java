/*
 * Keeps a started service running that asks NotificationHelper2's scheduler to schedule the
 * notification each time the service is started. It does the same when the app's task is removed,
 * and in that case also restarts itself.
 */
package com.velvifen.core_lib.workmanager;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import app.notification.NotificationHelper2;

public final class AppStickyService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationHelper2.Scheduler scheduler = NotificationHelper2.Companion;
        Context applicationContext = getApplicationContext();
        scheduler.scheduleNotification(applicationContext);
        // START_REDELIVER_INTENT asks the system to restart the service and resend the last intent
        // if its process is killed.
        return Service.START_REDELIVER_INTENT;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        NotificationHelper2.Scheduler scheduler = NotificationHelper2.Companion;
        Context applicationContext = getApplicationContext();
        scheduler.scheduleNotification(applicationContext);
        startService(new Intent(applicationContext, AppStickyService.class));
    }
}
