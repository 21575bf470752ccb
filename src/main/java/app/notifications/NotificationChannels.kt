package app.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The app's notification channel: NotificationHelper posts on "UVChannel", which App creates at
 * start (Android 8 and later).
 */
object NotificationChannels {

    const val CHANNEL_ID = "UVChannel"

    /**
     * The ids of the channels the app posts on.
     */
    @JvmStatic
    fun createNotificationChannels(): List<String> = listOf(CHANNEL_ID)

    /**
     * The channel named [name] for the system; the user sees the name in the app's settings.
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannel(name: String): NotificationChannel =
        NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT)
}
