/*
 * Static pass-throughs: each method forwards its arguments to AppUtils's preference storage or to
 * its launch of a screen by name, and returns what AppUtils returns.
 */
package com.velvifen.core_lib.utils;

import android.content.Context;
import android.os.Bundle;

import app.util.AppUtils;

/**
 * The preference and screen helpers under the names the dashboard uses; they are AppUtils's.
 */
public class CoreUtils {

    public static String getString(String key) {
        return AppUtils.getStringPreference(key);
    }

    public static boolean getBoolean(String key) {
        return AppUtils.getBooleanPreference(key);
    }

    public static void putString(String key, String value) {
        AppUtils.putStringPreference(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        AppUtils.putBooleanPreference(key, value);
    }

    public static void remove(String key) {
        AppUtils.removePreference(key);
    }

    /**
     * Starts the activity that AppUtils resolves from label, with extras attached.
     */
    public static void openScreen(Context context, String label, Bundle extras) {
        AppUtils.startActivityByNameWithExtras(context, label, extras);
    }
}
