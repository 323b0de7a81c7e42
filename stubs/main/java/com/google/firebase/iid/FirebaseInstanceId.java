// Stand-in for com.google.firebase:firebase-iid (FirebaseInstanceId). The served library needs a FirebaseApp made from
// the google-services values and then asks Google's servers for the push token, which no run here may reach. This
// one gives the app instance a random token, made on first request and kept until deleteInstanceId.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private String token;

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /** A completed task with this instance's token. */
    public synchronized Task<InstanceIdResult> getInstanceId() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        final String current = token;
        return Tasks.forResult(() -> current);
    }

    /** Forgets the token; the next getInstanceId makes a new one. */
    public synchronized void deleteInstanceId() {
        token = null;
    }
}
