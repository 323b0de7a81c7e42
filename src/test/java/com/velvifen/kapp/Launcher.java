package com.velvifen.kapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.eclipse.paho.android.service.MqttService;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import testsupport.Idle;
import testsupport.ManifestStartup;

/**
 * Starts the app as the launcher does and follows the activities it starts, as Robolectric hands
 * them over (the next started intent of the current activity, started with that intent).
 */
public final class Launcher {

    private Launcher() {
    }

    /**
     * The launcher activity, started from the home screen after the process start has created the
     * manifest's providers; its routing runs after one second.
     */
    public static SplashScreenActivity launch() {
        ManifestStartup.run(ApplicationProvider.getApplicationContext());
        provideMqttService();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
    }

    /**
     * Robolectric does not create a bound service by itself: bindService of the MQTT service (the
     * dashboard's chat connection) is given a created MqttService, as the system would give it.
     */
    public static void provideMqttService() {
        Application app = ApplicationProvider.getApplicationContext();
        MqttService service = Robolectric.setupService(MqttService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MqttService.class), service.onBind(new Intent()));
    }

    /** The activity that {@code from} started next, which must be of {@code type}, started with that intent. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Runs the main looper until the condition holds (the backend answers on other threads). */
    public static void await(BooleanSupplier condition) {
        Idle.advanceUntil(condition);
    }

    /** The row at {@code position} of a list, laid out on a phone-sized screen. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
