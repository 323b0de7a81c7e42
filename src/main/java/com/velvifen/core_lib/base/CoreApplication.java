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
import app.database.KappDatabaseProvider;
import app.network.offline.AppContextHolder;
import app.util.AppUtils;
import app.base.core.util.ImageCache;
import app.base.core.util.LruBitmapCache;
import h.d.b.b.a.u.c;
import app.renderer.core.jg2;

import o.o.e0;
import o.o.f0;
import o.o.q_2;
import o.o.t_2;

/**
 * Shared setup for the whole process. The e0-annotated methods run on the ON_START and ON_STOP
 * lifecycle events.
 */
public class CoreApplication extends MultiDexApplication implements t_2 {

    public static SharedPreferences sharedPreferences;
    public NetworkChangeReceiver networkReceiver;
    public static boolean isForeground;
    public static boolean isStarted;
    public boolean initialized = false;

    @Override
    @SuppressLint("StaticFieldLeak")
    public void onCreate() {
        super.onCreate();
        // Set first, because static readers such as BaseActivity.onUserInteraction depend on it.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        KappDatabaseProvider.buildDatabase(CoreApplication.this);
        f0.n.b().a(this);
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
        // getMemoryClass is in megabytes, and the cache takes one eighth of it in bytes. For
        // example, 256 gives 256*1024*1024/8 = 33,554,432 bytes (32 MB).
        final int mCacheSize = 1024 * 1024 * memClass / 8;
        // Only created once. AppService.onDestroy evicts entries but keeps the instance.
        if (ImageCache.bitmapCache == null) {
            ImageCache.bitmapCache = new LruBitmapCache(mCacheSize, mCacheSize);
        }
        String deviceId = Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        AppUtils.putStringPreference("key_device_id", deviceId);

        c mInitializationListener = initializationStatus -> { };
        jg2.b().a(this, null, mInitializationListener);

        // The ad id lookup and token registration run off the main thread. If the lookup throws,
        // key_ad_id stays unchanged and token registration is skipped.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                try {
                    String mAdvId = h.d.b.b.a.s.a.a(CoreApplication.this.getApplicationContext()).a_5;
                    AppUtils.putStringPreference("key_ad_id", mAdvId);
                    //Push token
                    PushTokenManager.getInstance().registerToken();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The result is unused, since onPostExecute does nothing.
                return "";
            }

            @Override
            protected void onPostExecute(String advertisingId) {

            }
        }.execute();
    }

    @e0(q_2.a.ON_START)
    public void onAppStarted() {
        // This class never clears isStarted, so it stays true after the first start.
        isStarted = true;
    }

    @e0(q_2.a.ON_START)
    public void onAppForegrounded() {
        AnalyticsLogger.trackAppOpen();
        if (networkReceiver == null) {
            networkReceiver = new NetworkChangeReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        // Registered on every ON_START and unregistered on every ON_STOP, so each registration is
        // paired. The same receiver instance is reused.
        registerReceiver(networkReceiver, filter);
        isForeground = true;
    }

    @e0(q_2.a.ON_STOP)
    public void onAppBackgrounded() {
        Bundle bundle = AnalyticsLogger.createBaseBundle();
        bundle.putString("ActionTaken", "KAPPBackground");
        bundle.putString("ClickedContent", "KAPPBackground");
        AnalyticsLogger.logEvent("KAPPBackground", bundle);
        // The check covers an ON_STOP that arrives before any ON_START.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        isForeground = false;
    }

}
