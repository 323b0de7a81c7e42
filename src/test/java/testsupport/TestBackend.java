package testsupport;

import java.io.IOException;
import java.io.UncheckedIOException;

import app.network.api.BackendConfig;
import app.util.AppUtils;
import stubs.backend.BackendServer;
import stubs.backend.Store;

/**
 * The stand-in backend for the tests: started once per test sandbox, with the app's one setting
 * ({@code kapp.backend}) pointed at it before any client of the app is built.
 */
public final class TestBackend {

    private static BackendServer server;

    private TestBackend() {
    }

    public static synchronized BackendServer server() {
        if (server == null) {
            BackendServer started = new BackendServer();
            try {
                started.start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty(BackendConfig.PROPERTY, started.baseUrl() + "," + started.brokerUrl());
            server = started;
        }
        return server;
    }

    /**
     * Leaves the app as the log-in job (LoginRepository) leaves it for this user: tokens, id, names,
     * number, home location (saved on the server too) and the finished account set-up. Returns the user's kapp token.
     */
    public static String signIn(int userId, String placeId) {
        BackendServer backend = server();
        backend.addPlace(userId, placeId);
        String token = backend.loginAs(userId);
        Store.User user = backend.store().users.get(userId);
        Store.Place place = backend.store().places.get(placeId);
        AppUtils.putStringPreference("key_kapp_token", token);
        AppUtils.putStringPreference("key_msgg_token", user.messagingToken);
        AppUtils.putStringPreference("key_user_id", String.valueOf(userId));
        AppUtils.putStringPreference("key_first_name", user.firstName);
        AppUtils.putStringPreference("key_last_name", user.lastName);
        AppUtils.putStringPreference("key_mobile_number", user.mobile);
        AppUtils.putStringPreference("key_login_location", place.name);
        AppUtils.putStringPreference("key_login_place_id", place.id);
        AppUtils.putBooleanPreference("key_account_setup_done", true);
        return token;
    }
}
