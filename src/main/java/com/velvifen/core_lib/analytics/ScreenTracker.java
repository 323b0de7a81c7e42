package com.velvifen.core_lib.analytics;

import app.analytics.AnalyticsLogger;

/**
 * Logs a view of the screen stored as the current view (key_current_view); callers store it first.
 */
public class ScreenTracker {

    public static void logScreenView() {
        AnalyticsLogger.trackCurrentView();
    }
}
