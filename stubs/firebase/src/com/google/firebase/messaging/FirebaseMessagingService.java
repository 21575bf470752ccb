// Stand-in for Firebase Cloud Messaging's service (com.google.firebase:firebase-messaging): an Android Service that the
// push client calls with a new token and each received message. A message comes as the start intent that
// FirebaseMessaging.deliver sends; it is handed to onMessageReceived. Only the members the app uses.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public class FirebaseMessagingService extends Service {

    /** The action of a received message's intent, and the keys of its notification's title and body. */
    static final String ACTION = "com.google.firebase.MESSAGING_EVENT";
    static final String TITLE = "gcm.notification.title";
    static final String BODY = "gcm.notification.body";

    /** A new push token for this install. */
    public void onNewToken(String token) {
    }

    /** A push message arrived. */
    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null && ACTION.equals(intent.getAction())) {
            Map<String, String> data = new HashMap<>();
            for (String key : extras.keySet()) {
                if (!key.equals(TITLE) && !key.equals(BODY)) data.put(key, String.valueOf(extras.get(key)));
            }
            boolean shown = extras.containsKey(TITLE) || extras.containsKey(BODY);
            onMessageReceived(new RemoteMessage(data,
                    shown ? new RemoteMessage.Notification(extras.getString(TITLE), extras.getString(BODY)) : null));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
