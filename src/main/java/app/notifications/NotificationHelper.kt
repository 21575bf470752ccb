/*
 * Builds a colorized, expandable message notification on the "UVChannel" channel and posts it
 * through NotificationManager. It always uses id 1001, so a new call replaces one that is still
 * showing instead of adding another.
 */
package app.notifications

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.weltevik.managetogether.R

// Shows a notification that opens the given intent when tapped

object NotificationHelper {
    fun showNotification(context: Context, title: String, text: String, intent: Intent) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification =
            NotificationCompat.Builder(context, "UVChannel")
                .setSmallIcon(R.drawable.ic_notification_icon_16dp)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(text))
                .setAutoCancel(true)
                .setColor(ContextCompat.getColor(context, R.color.notification_color))
                .setColorized(true)
        // Priority applies on devices without notification channels. On Android 8 and later, the
        // channel's importance governs instead.
        notification.setPriority(NotificationCompat.PRIORITY_DEFAULT)
        notification.setCategory(NotificationCompat.CATEGORY_MESSAGE)
        // -1 is NotificationCompat.DEFAULT_ALL, which turns on the default sound, vibration and
        // lights.
        notification.setDefaults(-1)

        // From API 31 (S), a PendingIntent must state its mutability, so FLAG_MUTABLE is added
        // only there. With request code 0 and FLAG_UPDATE_CURRENT, a later call with an equivalent
        // intent reuses the same PendingIntent and replaces its extras.
        val resultPendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        } else {
            PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        notification.setContentIntent(resultPendingIntent)
        val built: Notification = notification.build()
        notificationManager.notify(1001, built)
    }
}
