/*
 * Common request body that Gson serializes under the snake_case keys in the annotations. It
 * describes the calling device, its platform and the session.
 */
package com.velvifen.core_lib.repository.network.model;

import android.os.Build;

import com.google.gson.annotations.SerializedName;

import core.preferences.AuthPreferences;

public class BaseReq {

    public BaseReq(){}

    /**
     * Every field is set by its initializer when an instance is constructed, so the
     * AuthPreferences values and the timestamp reflect that moment. Build a new instance to get
     * fresh values.
     */
    @SerializedName("advertising_id")
    public String advertisingId = AuthPreferences.getAdvertisingId();
    @SerializedName("device_id")
    public String deviceId = AuthPreferences.getDeviceId();
    @SerializedName("device_brand")
    public String deviceBrand = Build.BRAND;
    @SerializedName("device_os")
    public String deviceOS = Build.VERSION.RELEASE;
    @SerializedName("device_model")
    public String deviceModel = Build.MODEL;
    @SerializedName("platform")
    public String platform = "Android";
    @SerializedName("push_notification_id")
    public String pushnotifId = AuthPreferences.getPushNotificationId();
    @SerializedName("big_data_session_id")
    public String bigDataSessionId = AuthPreferences.getBigDataSessionId();
    /**
     * Epoch milliseconds rendered as a decimal string rather than a number.
     */
    @SerializedName("mobile_timestamp")
    public String mobileTimestamp = String.valueOf(System.currentTimeMillis());

    public String getAdvertisingId() {
        return advertisingId;
    }

    public String getDeviceBrand() {
        return deviceBrand;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceOS() {
        return deviceOS;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPushnotifId() {
        return pushnotifId;
    }
}
