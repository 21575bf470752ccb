// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which needs Google Play services and a
// Firebase project: it hands out one push token per app install, generated and kept on this machine; nothing sends
// pushes, and deliver() hands a message to the app's messaging service as FCM does when one arrives. Only the members
// the app calls.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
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

    /**
     * A push message arrived: the service the app declares for {@link FirebaseMessagingService#ACTION} is started with
     * the message (its data pairs as extras, the notification's title and body under FCM's keys).
     */
    public static void deliver(Context context, RemoteMessage message) {
        Intent intent = new Intent(FirebaseMessagingService.ACTION).setPackage(context.getPackageName());
        ResolveInfo service = context.getPackageManager().resolveService(intent, 0);
        if (service != null) intent.setClassName(service.serviceInfo.packageName, service.serviceInfo.name);
        for (Map.Entry<String, String> pair : message.getData().entrySet()) intent.putExtra(pair.getKey(), pair.getValue());
        if (message.getNotification() != null) {
            intent.putExtra(FirebaseMessagingService.TITLE, message.getNotification().getTitle());
            intent.putExtra(FirebaseMessagingService.BODY, message.getNotification().getBody());
        }
        context.startService(intent);
    }

    /** The device's push token, already available. */
    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
