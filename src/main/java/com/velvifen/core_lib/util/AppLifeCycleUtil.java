package com.velvifen.core_lib.util;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.analytics.AnalyticsLogger;
import app.util.AppUtils;

/**
 * Tracks one screen for analytics. Created in the screen's onCreate with its lifecycle, it
 * registers itself: when the screen resumes, it becomes the current view and is logged; when it
 * pauses, it becomes the previous view (the destination that a back click reports).
 */
public class AppLifeCycleUtil implements LifecycleEventObserver {

    private final String screenName;

    public AppLifeCycleUtil(String screenName, Lifecycle lifecycle) {
        this.screenName = screenName;
        lifecycle.addObserver(this);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            AppUtils.putStringPreference("key_current_view", screenName);
            AnalyticsLogger.trackCurrentView();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            AppUtils.putStringPreference("key_previous_view", screenName);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
        }
    }
}
