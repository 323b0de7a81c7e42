package com.velvifen.kapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.velvifen.core_lib.base.AppService;
import com.velvifen.dashboard.ui.DashboardActivity;
import com.velvifen.loading.ui.onboarding.OnBoardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;

import stubs.backend.BackendServer;
import testsupport.TestBackend;

/**
 * E2: the launcher screen shows the version, starts the app's services and after one second
 * routes a first-time user to onboarding and a signed-in, located user to the dashboard.
 */
@RunWith(AndroidJUnit4.class)
public class SplashScreenActivityTest {

    @Test
    public void firstTimeUserGoesToOnboarding() {
        SplashScreenActivity splash = Launcher.launch();
        assertEquals("Version 1.2.1", ((TextView) splash.findViewById(R.id.tv_version_name)).getText().toString());
        // Robolectric records started services on the application's shadow, and the first one
        // recorded must be AppService.
        Intent service = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext())
                .getNextStartedService();
        assertEquals(AppService.class.getName(), service.getComponent().getClassName());

        // At 900 ms nothing has been started; the next 100 ms reach the one-second mark where
        // routing runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
        // After routing, the splash finishes itself, so Back does not return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void signedInUserGoesToTheDashboard() {
        BackendServer backend = TestBackend.server();
        int userId = backend.createUser("Rosa", "Diaz", "9175550000", "Secret123");
        // The sign-in must happen before launch, because follow-up routing reads the stored
        // session and place.
        TestBackend.signIn(userId, "P003");

        SplashScreenActivity splash = Launcher.launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
