// Stand-in for com.google.firebase:firebase-messaging (FirebaseMessagingService), not used here (see
// FirebaseInstanceId): the push service the app extends. A delivered push is handed to onMessageReceived; a new
// push token to onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }
}
