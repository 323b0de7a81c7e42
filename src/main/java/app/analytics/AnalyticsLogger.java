/*
 * Builds analytics events and sends them to Firebase Analytics through static state shared by
 * every caller. Each event method starts from createBaseBundle, which gathers session, network,
 * advertising and user identifiers plus a timestamp. It then adds event-specific keys and passes
 * the bundle to logEvent, which writes it to the Android log before handing it to Firebase. The
 * static context and firebaseAnalytics fields must be assigned before any event method runs, since
 * createBaseBundle, the connectivity checks and logEvent read them directly. resetSession clears
 * stored view and session keys and then calls updateSessionId to store a new session id.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.util.AppUtils;
import app.util.StringUtil;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import core.preferences.AuthPreferences;

public class AnalyticsLogger {

    /**
     * Read by createBaseBundle and the connectivity checks; it stays null until something assigns
     * it.
     */
    public static Context context;
    public static FirebaseAnalytics firebaseAnalytics;
    public static List<String> pendingEvents = new ArrayList<>();

    /**
     * Each call reads preferences and network state again, so the values reflect the moment of the
     * event. Longitude and Latitude are always sent as empty strings, and EventTimeStamp is taken
     * before the interface scan runs.
     */
    public static Bundle createBaseBundle() {
        Bundle baseBundle = new Bundle();
        long currentTimeStamp = System.currentTimeMillis();
        baseBundle.putString("bigDataSessionID", AuthPreferences.getBigDataSessionId());
        baseBundle.putString("ConnectivityType", AppUtils.getActiveNetworkTypeName(context));
        baseBundle.putString("Longitude", "");
        baseBundle.putString("Latitude", "");
        baseBundle.putString("AdvertisingId", AuthPreferences.getAdvertisingId());
        baseBundle.putString("KAPPUserId", AuthPreferences.getKappUserId());
        // first non-loopback IPv4 address of any interface
        String ipAddress = null;
        // Interfaces are scanned in enumeration order. IPAddress stays null in the bundle on a
        // device with only loopback or IPv6 addresses, or when a SocketException is caught.
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            interfaces:
            while (networkInterfaces.hasMoreElements()) {
                Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress address = inetAddresses.nextElement();
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        ipAddress = address.getHostAddress();
                        // The labeled break leaves both loops at once; a plain break would only
                        // end the inner loop, and a later interface could overwrite the address.
                        break interfaces;
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        baseBundle.putString("IPAddress", ipAddress);
        baseBundle.putLong("EventTimeStamp", currentTimeStamp);
        return baseBundle;
    }

    /**
     * Writes only when no session id is stored, so repeated calls keep the same id. The value is
     * the current millis and a dash, followed by the primary session id if it is non-empty,
     * otherwise the device id if the secondary id is empty, otherwise the secondary id. For
     * example, with the primary id empty and the secondary id "s9" at 1700 ms, it stores
     * "1700-s9".
     */
    public static void updateSessionId() {
        String timeStamp = System.currentTimeMillis() + "-";

        if (!StringUtil.hasValue(AuthPreferences.getBigDataSessionId())){
            AppUtils.putStringPreference("key_big_data_session_id",
                    !AuthPreferences.getPrimarySessionId().isEmpty() ? timeStamp + AuthPreferences.getPrimarySessionId() :
                            AuthPreferences.getSecondarySessionId().isEmpty() ? timeStamp + AuthPreferences.getDeviceId() :
                                    timeStamp + AuthPreferences.getSecondarySessionId());

        }
    }

    public static void trackBackClick() {
        // Sends nothing when offline or when no previous view is stored, since DestinationView
        // would then be empty.
        if (AppUtils.isNetworkConnected(context) && StringUtil.hasValue(AppUtils.getStringPreference("key_previous_view"))) {
            Bundle baseBundle = createBaseBundle();
            baseBundle.putString("ActionTaken", "ClickBack");
            baseBundle.putString("ClickedContent", "ClickBack");
            baseBundle.putString("DestinationView", AppUtils.getStringPreference("key_previous_view"));
            logEvent("ClickBack", baseBundle);
        }

    }

    /**
     * Leaving a screen with back: the same back-click event as trackBackClick.
     */
    public static void onScreenExit() {
        trackBackClick();
    }

    /**
     * The session id preference must be removed before updateSessionId runs, because that method
     * only creates an id when none is stored; otherwise the old id would survive the reset.
     */
    public static void resetSession(){
        AppUtils.removePreference("key_current_view");
        AppUtils.removePreference("key_home_current_view");
        AppUtils.removePreference("key_bulletin_board_category");
        AppUtils.removePreference("key_big_data_session_id");
        pendingEvents.clear();
        updateSessionId();
    }

    /**
     * Every key is appended on its own line, so the log entry tagged with the event name shows the
     * full payload. firebaseAnalytics must already be assigned, or the send throws a
     * NullPointerException.
     */
    public static void logEvent(String eventName, Bundle baseBundle) {
        StringBuilder bundleStringBuilder = new StringBuilder();
        for(String key: baseBundle.keySet()){
            bundleStringBuilder.append("\n"+ key + ": " + baseBundle.get(key));
        }

        Log.i("Analytics: " + eventName,  bundleStringBuilder.toString());
        firebaseAnalytics.logEvent(eventName, baseBundle);
    }

    public static void logPostImpression(String postId) {
        Bundle baseBundle = createBaseBundle();
        baseBundle.putString("ActionTaken", "PostImpression");
        baseBundle.putString("ClickedContent", "PostImpression");
        baseBundle.putString("PostId", postId);
        logEvent("PostImpression",baseBundle);

    }

    /**
     * Skips the splash screen and sends the current view twice, as CurrentView and PageURL, with
     * its own access timestamp alongside EventTimeStamp.
     */
    public static void trackCurrentView() {
        if (AppUtils.isNetworkConnected(context) && StringUtil.hasValue(AuthPreferences.getCurrentView()) &&
                !AuthPreferences.getCurrentView().equals("KAPPSplashScreen")) {
            Bundle baseBundle = createBaseBundle();
            baseBundle.putString("CurrentView", AuthPreferences.getCurrentView());
            baseBundle.putString("PageURL", AuthPreferences.getCurrentView());
            baseBundle.putLong("ViewAccessTimeStamp", System.currentTimeMillis());
            logEvent("CurrentView",baseBundle);
        }
    }
    /**
     * Unlike the other trackers, this does not check connectivity; it only suppresses the event
     * while the current view is the splash screen.
     */
    public static void trackAppOpen() {
        if (!AuthPreferences.getCurrentView().equals("KAPPSplashScreen")) {
            Bundle baseBundle = createBaseBundle();
            baseBundle.putString("ActionTaken", "KAPPOpen");
            baseBundle.putString("ClickedContent", "KAPPOpen");
            baseBundle.putLong("SessionStartTimestamp", System.currentTimeMillis());
            baseBundle.putString("DestinationView", AuthPreferences.getCurrentView());
            logEvent("KAPPOpen",baseBundle);
        }
    }

}
