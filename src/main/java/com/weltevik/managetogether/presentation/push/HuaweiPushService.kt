package com.weltevik.managetogether.presentation.push

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.notifications.HuaweiPushServiceProvider
import app.repository.AppRepository
import app.repository.SessionStorage
import timber.log.Timber

/**
 * Push service of devices with Huawei Mobile Services instead of Google's. HMS is not to be had
 * here, so this is a plain service: a new token is kept and registered for a signed-in user, the
 * same way as the FCM one (PushNotificationService).
 */
class HuaweiPushService : Service() {

    private val repository = lazy(LazyThreadSafetyMode.SYNCHRONIZED, HuaweiPushServiceProvider(this, 0))
    private val preferences = lazy(LazyThreadSafetyMode.SYNCHRONIZED, HuaweiPushServiceProvider(this, 1))

    override fun onBind(intent: Intent?): IBinder? = null

    fun onNewToken(token: String) {
        val storage = preferences.value as SessionStorage
        storage.preferences.edit().putString("pushToken", token).apply()
        if (storage.isLoggedIn) {
            (repository.value as AppRepository).registerDevice(token).subscribe({}, { Timber.e(it) })
        }
    }
}
