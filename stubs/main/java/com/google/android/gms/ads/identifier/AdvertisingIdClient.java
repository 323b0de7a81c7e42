// Stand-in for com.google.android.gms:play-services-ads-identifier (AdvertisingIdClient). The served library asks the
// Google Play services app for the id, and there is none here. This one gives the device one random advertising id,
// made on first use and kept for the life of the process. setShouldSkipGmsCoreVersionCheck and isLimitAdTrackingEnabled
// are called by firebase-analytics' measurement library; ad tracking is not limited.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.util.UUID;

public class AdvertisingIdClient {

    private static Info info;

    private AdvertisingIdClient() {
    }

    public static void setShouldSkipGmsCoreVersionCheck(boolean skip) {
    }

    public static synchronized Info getAdvertisingIdInfo(Context context) {
        if (info == null) {
            info = new Info(UUID.randomUUID().toString());
        }
        return info;
    }

    public static final class Info {

        private final String id;

        Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return false;
        }
    }
}
