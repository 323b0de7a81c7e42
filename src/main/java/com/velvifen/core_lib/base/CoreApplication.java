/*
 * Performs process-wide setup once in onCreate and tracks foreground state through
 * ProcessLifecycleOwner. onCreate opens shared preferences and the database, fills the shared
 * AnalyticsLogger and AppContextHolder statics, sizes the bitmap cache from the device memory
 * class, stores the device id, starts mobile ads, and then fetches the advertising id and push
 * token on a background task. The ON_START handlers set isStarted and isForeground, log an app
 * open and register a connectivity receiver. The ON_STOP handler logs a background event,
 * unregisters that receiver and clears isForeground.
 */
package com.velvifen.core_lib.base;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;

import androidx.multidex.MultiDexApplication;

import com.velvifen.core_lib.network.NetworkChangeReceiver;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics.AnalyticsLogger;
import app.analytics.PushTokenManager;
import app.database.KappDatabaseBuilder;
import app.network.offline.AppContextHolder;
import app.util.AppUtils;
import app.lib.core.util.ImageCache;
import app.lib.core.util.ImageCache.LruBitmapCache;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.MobileAds;

import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

/**
 * Shared setup for the whole process. The OnLifecycleEvent methods run on the ON_START and ON_STOP
 * lifecycle events.
 */
public class CoreApplication extends MultiDexApplication implements LifecycleObserver {

    /**
     * Static and null until onCreate runs; BaseActivity writes through it.
     */
    public static SharedPreferences sharedPreferences;
    public NetworkChangeReceiver networkReceiver;
    /**
     * True between the process ON_START and ON_STOP events.
     */
    public static boolean isForeground;
    /**
     * Set on the first ON_START; nothing in this class sets it back to false.
     */
    public static boolean isStarted;
    public boolean initialized = false;
    // Read by ShareaDetailsActivity (back goes to the dashboard only when it is not running) and by
    // FullCommentActivity (no entry-point redirect after a reply was deleted); false until set.
    public boolean isDashboardRunning;
    public boolean isDeleteReply;

    @Override
    @SuppressLint("StaticFieldLeak")
    public void onCreate() {
        super.onCreate();
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        KappDatabaseBuilder.buildDatabase(CoreApplication.this);
        // ProcessLifecycleOwner sends ON_START when the first activity starts and ON_STOP after
        // the last one stops, so the annotated handlers below see the whole app going to the
        // foreground or background, not single activities.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // Chained assignment: the application context goes both into AnalyticsLogger and into the
        // local used for FirebaseAnalytics.
        Context context = AnalyticsLogger.context = getApplicationContext();
        if (AnalyticsLogger.firebaseAnalytics == null) {
            AnalyticsLogger.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }
        FirebaseAnalytics firebaseAnalytics = AnalyticsLogger.firebaseAnalytics;
        if (AppContextHolder.instance == null) {
            AppContextHolder.instance = new AppContextHolder();
        }
        AppContextHolder.instance.application = this;
        final ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        final int memClass = activityManager.getMemoryClass();
        // One eighth of the per-app heap limit, in bytes: with a memory class of 256 MB this gives
        // 1024 * 1024 * 256 / 8 = 33554432, which is 32 MB.
        final int mCacheSize = 1024 * 1024 * memClass / 8;
        // Created once per process; AppService.onDestroy empties it but keeps the instance.
        if (ImageCache.bitmapCache == null) {
            ImageCache.bitmapCache = new LruBitmapCache(mCacheSize, mCacheSize);
        }
        String deviceId = Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        AppUtils.putStringPreference("key_device_id", deviceId);

        // The completion result is ignored; ads initialization continues on its own.
        OnInitializationCompleteListener mInitializationListener = initializationStatus -> { };
        MobileAds.initialize(this, mInitializationListener);

        // getAdvertisingIdInfo blocks and cannot be called on the main thread, so it runs in
        // doInBackground.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                try {
                    // If this call throws, the catch below skips registerToken as well, so no push
                    // token is registered on that launch.
                    String mAdvId = com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(CoreApplication.this.getApplicationContext()).getId();
                    AppUtils.putStringPreference("key_ad_id", mAdvId);
                    //Push token
                    PushTokenManager.getInstance().registerToken();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The returned value is unused, and onPostExecute does nothing with it.
                return "";
            }

            @Override
            protected void onPostExecute(String advertisingId) {

            }
        }.execute();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppStarted() {
        isStarted = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        AnalyticsLogger.trackAppOpen();
        // The same receiver object is reused across foreground cycles because it is never set back
        // to null.
        if (networkReceiver == null) {
            networkReceiver = new NetworkChangeReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        // Each registration here is matched by the unregisterReceiver in onAppBackgrounded.
        registerReceiver(networkReceiver, filter);
        isForeground = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        Bundle bundle = AnalyticsLogger.createBaseBundle();
        bundle.putString("ActionTaken", "KAPPBackground");
        bundle.putString("ClickedContent", "KAPPBackground");
        AnalyticsLogger.logEvent("KAPPBackground", bundle);
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        isForeground = false;
    }

}
