// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which needs Google Play services and a
// Firebase project: it hands out one push token per app install, generated and kept on this machine, and receives no
// pushes. Only the members the app calls.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private final String token = "stub-push-" + UUID.randomUUID().toString().replace("-", "");

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** The device's push token, already available. */
    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
