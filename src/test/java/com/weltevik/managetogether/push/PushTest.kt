package com.weltevik.managetogether.push

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.weltevik.managetogether.home.AppScreens
import com.weltevik.managetogether.home.AppScreens.idleUntil
import news.NewsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import com.weltevik.managetogether.home.BackendRule

/** A push message shows a notification on the app's channel, and its tap opens the message's screen. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    @get:Rule val app = BackendRule()

    @Test
    fun aPushShowsANotificationWhoseTapOpensItsScreen() {
        val app = RuntimeEnvironment.getApplication()
        AppScreens.launchHome()
        FirebaseMessaging.deliver(app, RemoteMessage(mapOf("page" to "news"),
            RemoteMessage.Notification("Новости города", "Опубликована новость")))
        // The system starts the service the message is for.
        val start = shadowOf(app).nextStartedService
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildService(Class.forName(start.component!!.className) as Class<Service>, start).create().startCommand(0, 1)

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("UVChannel", notification.channelId)
        assertEquals("Новости города", notification.extras.getString(Notification.EXTRA_TITLE))
        notification.contentIntent.send()
        // The home in front is single-top: it gets the message's intent and opens its page.
        val screen = AppScreens.front() as FragmentActivity
        assertEquals("IntroContainerActivity", screen.javaClass.simpleName)
        assertTrue(idleUntil { screen.supportFragmentManager.fragments.any { it.isVisible && it is NewsFragment } })
    }

    /** A message for the open-data map without an id leaves the home in front. */
    @Test
    fun anOpenDataMessageWithoutAnIdKeepsTheHome() {
        val home = AppScreens.launchHome()
        val screen = AppScreens.start(Intent(home, home.javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .putExtra("page", "info_map").putExtra("page_params", "{}"))
        assertEquals("IntroContainerActivity", screen.javaClass.simpleName)
    }
}
