/*
 * Reacts to boot, time set, date change and time zone change broadcasts by starting
 * AppStickyService and also calling the notification scheduler directly.
 */
package com.velvifen.core_lib.workmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.notification.NotificationHelper2;

import kotlin.jvm.internal.Intrinsics;

public final class BootCompleteReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent yields a null action, which matches none of the four actions, so nothing
        // happens; any other action is ignored the same way.
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.BOOT_COMPLETED") ||
                Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.TIMEZONE_CHANGED") ||
                Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.TIME_SET") ||
                Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.DATE_CHANGED")) {
            context.startService(new Intent(context, AppStickyService.class));
            NotificationHelper2.Companion.scheduleNotification(context);
        }
    }
}
