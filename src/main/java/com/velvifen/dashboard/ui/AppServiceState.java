package com.velvifen.dashboard.ui;

import com.velvifen.core_lib.base.CoreApplication;

/**
 * The process-wide state that AppService's session stands for. The dashboard resets it before it
 * stops AppService on back from the home feed, so that the next push tap starts the app again
 * through the splash screen (NotificationLandingActivity reads CoreApplication.isStarted).
 */
public final class AppServiceState {

    private AppServiceState() {
    }

    public static void reset() {
        CoreApplication.isStarted = false;
    }
}
