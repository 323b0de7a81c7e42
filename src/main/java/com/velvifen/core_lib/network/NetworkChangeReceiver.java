/*
 * Reports whether the device has an active Wi-Fi or cellular network and turns each broadcast this
 * receiver gets into an app-level broadcast. onReceive asks isNetworkConnected for the current
 * state and sends an intent with action com.velvifen.kapp.networkchange, carrying the result under
 * bundle_is_connected, which NetworkListenerUtil listens for.
 */
package com.velvifen.core_lib.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

public class NetworkChangeReceiver extends BroadcastReceiver {

    /**
     * Returns false when the connectivity service is unavailable or there is no active network. On
     * API 23 and later it inspects the active network's transports; older releases fall back to
     * the deprecated NetworkInfo type check.
     */
    public final boolean isNetworkConnected(Context context) {
        boolean result = false;
        ConnectivityManager connectivityManager;
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network network = connectivityManager.getActiveNetwork();
                if (network != null) {
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                    if (networkCapabilities != null) {
                        // Only cellular or Wi-Fi transports count, so an active network carried
                        // over, for example, ethernet yields false.
                        result = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
                    }
                }
            } else {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                // On the legacy path the network must also report isConnected before its type is
                // checked.
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI
                            || activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("networkChange", "isConnected: " + isNetworkConnected(context));
        Intent networkChange = new Intent("com.velvifen.kapp.networkchange");
        networkChange.putExtra("bundle_is_connected", isNetworkConnected(context));

        context.sendBroadcast(networkChange);

    }
}
