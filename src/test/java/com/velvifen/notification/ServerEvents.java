package com.velvifen.notification;

import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubs.backend.BackendServer;
import testsupport.TestBackend;

/**
 * Real events on the stand-in server made by another user's session (plain HTTP, as that user's
 * app would send them), and the push data message the server recorded for a user.
 */
public final class ServerEvents {

    private static final AtomicInteger NEXT_MOBILE = new AtomicInteger(9001);

    private ServerEvents() {
    }

    /** A new registered user with a number no other test uses. */
    public static int newUser(String firstName, String lastName) {
        return TestBackend.server().createUser(firstName, lastName,
                "0917" + String.format("%06d", NEXT_MOBILE.getAndIncrement()), "Secret123!");
    }

    /** POSTs a JSON body as the user holding {@code token}; fails on any status but 2xx. */
    public static String post(String token, String path, String json) {
        BackendServer server = TestBackend.server();
        Request request = new Request.Builder()
                .url(server.baseUrl() + path)
                .header("kapp_token", token)
                .post(RequestBody.create(json, MediaType.get("application/json")))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String body = response.body().string();
            if (!response.isSuccessful()) throw new AssertionError(path + " -> " + response.code() + " " + body);
            return body;
        } catch (IOException e) {
            throw new AssertionError(path, e);
        }
    }

    /** The last data message the server recorded for the user, as push delivery would hand it over. */
    public static RemoteMessage lastPush(int userId) {
        List<Map<String, String>> pushes = TestBackend.server().pushesFor(userId);
        if (pushes.isEmpty()) throw new AssertionError("no push recorded for user " + userId);
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> e : pushes.get(pushes.size() - 1).entrySet()) {
            bundle.putString(e.getKey(), e.getValue());
        }
        bundle.putString("from", "push-sender");
        return new RemoteMessage(bundle);
    }
}
