package app.network.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.velvifen.messaging.service.model.response.RecentContactsRes;
import com.velvifen.messaging.service.repository.network.SharePostService;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.util.AppUtils;
import app.util.BaseRequestBuilder;
import core.preferences.AuthPreferences;
import stubs.backend.BackendServer;
import stubs.backend.Store;
import testsupport.TestBackend;

/**
 * One request through the app's own network layer (ApiClient's Retrofit with the client that
 * AuthPreferences builds, and the app's SharePostService) reaches the stand-in server: the server knows
 * the caller by the kapp_token header and keeps the device block sent with the request.
 */
@RunWith(AndroidJUnit4.class)
public class NetworkLayerTest {

    @Test
    public void requestCarriesAuthHeaderAndDeviceBlock() {
        BackendServer server = TestBackend.server();
        int userId = server.createUser("Ana", "Reyes", "09171234567", "Secret123");
        TestBackend.signIn(userId, "P001");
        AppUtils.putStringPreference("key_device_id", "device-7f3a");
        AppUtils.putStringPreference("key_push_notif_id", "push-91c2");

        RecentContactsRes res = new ApiClient(true).retrofit.create(SharePostService.class)
                .getRecents(BaseRequestBuilder.build(), 20, null, false)
                .blockingFirst();

        // Answered for the signed-in user (a request without the token gets 401 and no body)
        assertEquals(0, res.getError());
        assertEquals("Success.", res.message);
        assertTrue(res.recentContactList.isEmpty());
        // The device block went out with the values AuthPreferences holds
        Store.User user = server.store().users.get(userId);
        assertEquals(AuthPreferences.getDeviceId(), user.deviceId);
        assertEquals("push-91c2", user.pushId);
    }
}
