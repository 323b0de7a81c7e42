// Stand-in for com.google.firebase:firebase-iid (InstanceIdResult), not used here (see FirebaseInstanceId).
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
