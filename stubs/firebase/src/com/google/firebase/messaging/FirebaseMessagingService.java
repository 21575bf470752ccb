// Stand-in for Firebase Cloud Messaging's service (com.google.firebase:firebase-messaging): an Android Service that the
// push client would call with a new token and each received message. Nothing delivers pushes here; a test or the start
// can call onNewToken/onMessageReceived directly. Only the members the app uses.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /** A new push token for this install. */
    public void onNewToken(String token) {
    }

    /** A push message arrived. */
    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
