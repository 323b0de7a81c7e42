package com.velvifen.core_lib.session;

import android.app.Activity;
import android.content.Context;

import app.analytics.AnalyticsLogger;

/**
 * The analytics session of a signed-in user. init keeps one tracker for the process; start makes
 * sure a big-data session id is stored, so the events of the session carry it.
 */
public class SessionTracker {

    public static SessionTracker instance;

    public final Context context;

    private SessionTracker(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new SessionTracker(context.getApplicationContext());
        }
    }

    public void start(Activity activity) {
        AnalyticsLogger.updateSessionId();
    }
}
