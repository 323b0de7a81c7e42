package com.velvifen.messaging;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.eclipse.paho.android.service.MqttService;
import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import app.chat.ChatClient;
import app.util.AppUtils;
import stubs.backend.BackendServer;
import testsupport.TestBackend;

/**
 * What the chat tests share: the host's part of the MQTT service binding (a real MqttService
 * handed to bindService, as Android would), users of the stand-in backend, and waiting with the
 * main looper running.
 */
final class ChatTestSupport {

    private static int nextMobile = 0;

    private ChatTestSupport() {
    }

    /** Makes bindService of the declared MqttService connect to a real, created MqttService. */
    static void provideMqttService() {
        Application app = ApplicationProvider.getApplicationContext();
        MqttService service = Robolectric.setupService(MqttService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MqttService.class), service.onBind(new Intent()));
        // The MQTT client id is the device id.
        AppUtils.putStringPreference("key_device_id", "device-" + System.nanoTime());
    }

    /** A new user of the stand-in backend. */
    static int newUser(String firstName, String lastName) {
        BackendServer backend = TestBackend.server();
        nextMobile++;
        return backend.createUser(firstName, lastName, String.format("0917%07d", (System.nanoTime() / 1000 + nextMobile) % 10000000), "Secret123!");
    }

    /** Connects the app's ChatClient as the signed-in user, as the chat screens do, and waits until subscribed. */
    static ChatClient connectChatClient(int userId) {
        ChatClient client = ChatClient.getInstance(ApplicationProvider.getApplicationContext());
        client.connect(String.valueOf(userId), AppUtils.getStringPreference("key_msgg_token"));
        waitFor(() -> client.mqttClient.isConnected(), 15000);
        // let the SUBSCRIBE requests of the connect callback go out and be granted
        long until = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > until, 5000);
        return client;
    }

    /** Runs the main looper until the condition holds; fails after the timeout. */
    static void waitFor(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in " + timeoutMillis + " ms");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
