package core.preferences;

import com.velvifen.core_lib.base.CoreApplication;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.network.offline.OfflineInterceptor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The session store: reads what the app writes into CoreApplication.sharedPreferences (login,
 * verify-pin, guest session, profile, device and analytics ids). A missing value reads as "".
 */
public final class AuthPreferences {

    private AuthPreferences() {
    }

    private static String get(String key) {
        if (CoreApplication.sharedPreferences == null) {
            return "";
        }
        String value = CoreApplication.sharedPreferences.getString(key, "");
        return value == null ? "" : value;
    }

    public static String getAdvertisingId() {
        return get("key_ad_id");
    }

    public static String getBigDataSessionId() {
        return get("key_big_data_session_id");
    }

    public static String getCurrentView() {
        return get("key_current_view");
    }

    public static String getDeviceId() {
        return get("key_device_id");
    }

    public static String getFirstName() {
        return get("key_first_name");
    }

    public static String getLastName() {
        return get("key_last_name");
    }

    public static String getFullName() {
        return (getFirstName() + " " + getLastName()).trim();
    }

    public static String getUserName() {
        return getFullName();
    }

    public static String getGuestSessionId() {
        return get("key_guest_session");
    }

    public static String getKappToken() {
        return get("key_kapp_token");
    }

    public static String getToken() {
        return getKappToken();
    }

    public static String getUserToken() {
        return getKappToken();
    }

    public static String getProfilePic() {
        return get("key_profile_pic");
    }

    public static String getProfilePicUrl() {
        return getProfilePic();
    }

    public static String getPushNotifId() {
        return get("key_push_notif_id");
    }

    public static String getPushNotificationId() {
        return getPushNotifId();
    }

    public static String getUserId() {
        return get("key_user_id");
    }

    public static String getCurrentUserId() {
        return getUserId();
    }

    public static String currentUserId() {
        return getUserId();
    }

    public static String getKappUserId() {
        return getUserId();
    }

    public static String getVerifiedBadge() {
        return get("key_verified_badge");
    }

    public static String isUserVerified() {
        return getVerifiedBadge();
    }

    /** A registered user is logged in: the login or verify-pin step stored a kapp token. */
    public static boolean isLoggedIn() {
        return !getKappToken().isEmpty();
    }

    public static boolean canDelete() {
        return isLoggedIn();
    }

    public static boolean canFollowWithCheck() {
        return isLoggedIn();
    }

    /** Session id of a registered user (analytics session ids start from it). */
    public static String getPrimarySessionId() {
        return getUserId();
    }

    /** Session id of a guest (analytics falls back to it). */
    public static String getSecondarySessionId() {
        return getGuestSessionId();
    }

    /**
     * OkHttp client for the backend: timeouts in milliseconds, retry on connection failure only
     * when retries is above 0, the offline check, and the auth header: {@code kapp_token} when the
     * user has one, otherwise the guest {@code session_id} when there is one.
     */
    public static OkHttpClient.Builder createHttpClientBuilder(int retries, int connectTimeout, int readTimeout,
                                                               boolean isDebug) {
        return new OkHttpClient.Builder()
                .retryOnConnectionFailure(retries > 0)
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .addInterceptor(new OfflineInterceptor())
                .addInterceptor(new AuthHeaderInterceptor());
    }

    static final class AuthHeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            String kappToken = getKappToken();
            if (!kappToken.isEmpty()) {
                builder.header("kapp_token", kappToken);
            } else if (!getGuestSessionId().isEmpty()) {
                builder.header("session_id", getGuestSessionId());
            }
            return chain.proceed(builder.build());
        }
    }
}
