/*
 * Checks that a connectivity broadcast passes through NetworkChangeReceiver to NetworkListenerUtil
 * and reaches a started activity's onConnectionChanged, and stops reaching it once the activity
 * has stopped. The test calls onReceive by hand while Robolectric's ConnectivityManager shadow
 * gives first a Wi-Fi network and then no active network. It idles the main looper after each call
 * and compares the recorded booleans in order.
 */
package com.velvifen.core_lib.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.List;

/**
 * E9: a connectivity broadcast becomes the app's network-change broadcast, which reaches a started
 * chat screen through NetworkListenerUtil, and no longer once the screen has stopped.
 */
@RunWith(AndroidJUnit4.class)
public class NetworkChangeTest {

    /** A chat screen as the chat activities are: a context that is also the connection listener. */
    public static class ChatScreen extends AppCompatActivity implements NetworkListenerUtil.ConnectionListener {
        /**
         * Records each value passed to onConnectionChanged, in order.
         */
        final List<Boolean> changes = new ArrayList<>();

        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            // The theme is set before super.onCreate so AppCompat sees it when the activity is
            // created.
            setTheme(com.velvifen.kapp.R.style.AppTheme);
            super.onCreate(savedInstanceState);
            // No reference is kept; the helper is given this screen as its listener and the
            // activity's lifecycle.
            new NetworkListenerUtil<>(this, getLifecycle());
        }

        @Override
        public void onConnectionChanged(boolean isConnected) {
            changes.add(isConnected);
        }
    }

    @Test
    public void connectivityChangesReachTheStartedChatScreen() {
        ActivityController<ChatScreen> controller = Robolectric.buildActivity(ChatScreen.class).setup();
        ChatScreen chat = controller.get();
        ConnectivityManager cm = (ConnectivityManager) chat.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The receiver is called directly instead of through a sent broadcast, so each call is
        // exactly one delivery.
        NetworkChangeReceiver receiver = new NetworkChangeReceiver();

        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Gives the active network Wi-Fi capabilities, and the first broadcast must report
        // connected.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        receiver.onReceive(chat.getApplicationContext(), new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The change reaches the screen only once posted work on the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();

        // With no active network info, the second broadcast must report disconnected.
        shadowOf(cm).setActiveNetworkInfo(null);
        receiver.onReceive(chat.getApplicationContext(), new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true, false), chat.changes);

        controller.pause().stop();
        receiver.onReceive(chat.getApplicationContext(), new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // After pause and stop, a third broadcast adds nothing, so the listener follows the
        // lifecycle.
        assertEquals(2, chat.changes.size());
    }
}
