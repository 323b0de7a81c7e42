/*
 * Marks the start and end of an app session with analytics events, running as a started service
 * whose lifetime follows the app's task. onStartCommand makes sure the shared AnalyticsLogger has
 * a context and a FirebaseAnalytics instance, resets the session, clears the stored previous view
 * and logs a launch event. onDestroy logs the exit event, disconnects the chat client, clears the
 * same preference, resets the session and empties the bitmap cache. onTaskRemoved calls stopSelf,
 * so removing the app's task leads to onDestroy and the exit event.
 */
package com.velvifen.core_lib.base;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics.AnalyticsLogger;
import app.chat.ChatClient;
import app.util.AppUtils;
import app.lib.core.util.ImageCache;

public class AppService extends Service {

    public AppService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind, so the service only runs through start
        // requests.
        return null;
    }

    @Override
    public void onDestroy() {
        Log.d("AppService","app service destroyed");
        Bundle bundle = AnalyticsLogger.createBaseBundle();
        bundle.putString("ActionTaken", "ExitKAPP");
        bundle.putString("ClickedContent", "ExitKAPP");
        // Pairs with the SessionStartTimestamp written in onStartCommand.
        bundle.putLong("SessionEndTimestamp", System.currentTimeMillis());
        AnalyticsLogger.logEvent("ExitKAPP", bundle);
        ChatClient.getInstance(getApplicationContext()).disconnect();
        AppUtils.removePreference("key_previous_view");
        // The session is reset only after the exit event has been built with createBaseBundle and
        // logged.
        AnalyticsLogger.resetSession();

        //Evicts the cached bitmaps
        if (ImageCache.bitmapCache != null) {
            // The cache is created in CoreApplication.onCreate; only its entries are dropped here,
            // and the instance stays for the rest of the process.
            ImageCache.bitmapCache.evictAll();
        }
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.d("AppService","app service task remove");
        stopSelf();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId){
        Log.d("AppService","app service Start");
        // Same lazy setup as CoreApplication.onCreate; the null check keeps any instance that
        // already exists.
        AnalyticsLogger.context = this;
        if (AnalyticsLogger.firebaseAnalytics == null) {
            AnalyticsLogger.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        }
        FirebaseAnalytics firebaseAnalytics = AnalyticsLogger.firebaseAnalytics;
        AnalyticsLogger.resetSession();
        AppUtils.removePreference("key_previous_view");
        // One reading is shared so the session start and load timestamps below are equal.
        long currentMillis = System.currentTimeMillis();
        Bundle bundle = AnalyticsLogger.createBaseBundle();
        bundle.putString("ActionTaken", "KAPPLaunch");
        bundle.putString("ClickedContent", "KAPPLaunch");
        bundle.putLong("SessionStartTimestamp", currentMillis);
        bundle.putLong("ApplicationLoadTimeStamp", currentMillis);
        AnalyticsLogger.logEvent("KAPPLaunch", bundle);
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service on
        // its own, so no launch event is logged until it is started again.
        return Service.START_NOT_STICKY;
    }
}
