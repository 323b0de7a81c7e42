package app.util;

import android.os.Build;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import core.preferences.AuthPreferences;

/**
 * The device and session fields sent with every GET as a query map: the same keys and values as
 * the body block of BaseReq (advertising_id, device_id, device_brand, device_os, device_model,
 * platform, push_notification_id, big_data_session_id, mobile_timestamp). Each call builds a new
 * map, so mobile_timestamp is the time of the call.
 */
public class BaseRequestBuilder {

    public static Map<String, String> build() {
        Map<String, String> params = new HashMap<>();
        params.put("advertising_id", AuthPreferences.getAdvertisingId());
        params.put("device_id", AuthPreferences.getDeviceId());
        params.put("device_brand", Build.BRAND);
        params.put("device_os", Build.VERSION.RELEASE);
        params.put("device_model", Build.MODEL);
        params.put("platform", "Android");
        params.put("push_notification_id", AuthPreferences.getPushNotifId());
        params.put("big_data_session_id", AuthPreferences.getBigDataSessionId());
        params.put("mobile_timestamp", String.valueOf(System.currentTimeMillis()));
        return params;
    }

    public static Map<String, String> buildBaseQueryMapRequests() {
        return build();
    }

    public static Map<String, String> getRequestParam() {
        return build();
    }

    public static Map<String, String> header() {
        return build();
    }

    /** The device language code, for example "en". */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
