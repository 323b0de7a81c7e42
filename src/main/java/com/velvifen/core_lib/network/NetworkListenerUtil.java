/*
 * Forwards the broadcast sent by NetworkChangeReceiver to a Context that also implements
 * ConnectionListener, but only while that component's lifecycle is started. The constructor adds
 * this object as a lifecycle observer. ON_START registers the inner receiver, ON_STOP unregisters
 * it, and each matching broadcast reaches onConnectionChanged.
 */
package com.velvifen.core_lib.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class NetworkListenerUtil<T extends Context & NetworkListenerUtil.ConnectionListener> implements LifecycleObserver {

    public final ConnectionListener listener;
    public final Context context;

    public interface ConnectionListener{
        void onConnectionChanged(boolean isConnected);
    }

    public NetworkListenerUtil(T context, Lifecycle lifecycle) {
        this.context = context;
        // The bound on T makes the context a ConnectionListener as well, so this cast cannot fail.
        this.listener = (ConnectionListener) context;
        lifecycle.addObserver(this);
    }

    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if(listener != null) {
                // A broadcast without the bundle_is_connected extra is reported as connected.
                listener.onConnectionChanged(intent.getBooleanExtra("bundle_is_connected", true));
            }
        }
    };

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.i("networkUtil", "onStart");

        context.registerReceiver(receiver,
                new IntentFilter("com.velvifen.kapp.networkchange"));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        Log.i("networkUtil", "onStop");
        // Must follow a matching onStart; unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        context.unregisterReceiver(receiver);
    }
}
