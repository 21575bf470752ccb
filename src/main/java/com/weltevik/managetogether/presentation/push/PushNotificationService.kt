package com.weltevik.managetogether.presentation.push

import android.content.Intent
import app.notifications.NotificationHelper
import app.notifications.PushNotificationServiceProvider
import app.repository.AppRepository
import app.repository.SessionStorage
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.weltevik.managetogether.presentation.intro.IntroContainerActivity
import timber.log.Timber

/**
 * Push messages (FCM): a new token is kept and registered for a signed-in user; a message is shown
 * as a notification whose tap opens the intro activity with the message's data (page, page_params,
 * href), which IntroContainerActivity.handleIntent routes.
 */
class PushNotificationService : FirebaseMessagingService() {

    private val repository = lazy(LazyThreadSafetyMode.SYNCHRONIZED, PushNotificationServiceProvider(this, 0))
    private val preferences = lazy(LazyThreadSafetyMode.SYNCHRONIZED, PushNotificationServiceProvider(this, 1))

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        val storage = preferences.value as SessionStorage
        storage.preferences.edit().putString("pushToken", token).apply()
        if (storage.isLoggedIn) {
            (repository.value as AppRepository).registerDevice(token).subscribe({}, { Timber.e(it) })
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val data = message.data
        val intent = Intent(this, IntroContainerActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            data.forEach { (key, value) -> putExtra(key, value) }
        }
        val title = message.notification?.title ?: data["title"] ?: ""
        val text = message.notification?.body ?: data["body"] ?: data["text"] ?: ""
        NotificationHelper.showNotification(this, title, text, intent)
    }
}
