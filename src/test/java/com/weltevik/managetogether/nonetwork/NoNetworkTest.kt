/*
 * Checks two ways the app hands control to the system: a start without a connection, and a gift's
 * share. The first test clears the active network info on the shadowed ConnectivityManager, so the
 * launch lands on the no-network screen. It then puts the saved info back, and the retry opens the
 * home. The second test registers a resolver for the chooser action, goes from the drawer to a
 * gift and reads the last intent sent outside the app.
 */
package com.weltevik.managetogether.nonetwork

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import com.weltevik.managetogether.home.AppScreens
import com.weltevik.managetogether.home.AppScreens.click
import com.weltevik.managetogether.home.AppScreens.findText
import com.weltevik.managetogether.home.AppScreens.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import com.weltevik.managetogether.home.BackendRule

/**
 * Without a connection the no-network screen shows; its retry, once the connection is back, loads the home.
 * Sharing hands the text to the system's chooser.
 */
@RunWith(RobolectricTestRunner::class)
class NoNetworkTest {
    @get:Rule val app = BackendRule()
    private val backend get() = app.backend

    @Test
    fun theNoNetworkScreenRetriesOnceTheConnectionIsBack() {
        val app = RuntimeEnvironment.getApplication()
        // commit writes the preference at once, before the launch below; apply could still be
        // pending when the launch reads it.
        app.getSharedPreferences("manage_together", Context.MODE_PRIVATE).edit().putBoolean("showHowTo", false).commit()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // The current network info is kept before it is cleared, so the very same object can
        // restore the connection later.
        val network = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)

        val noNetwork = AppScreens.launch()
        assertEquals("NoNetworkActivity", noNetwork.javaClass.simpleName)
        // While offline, the retry starts nothing new: click hands back the very screen it was
        // given.
        assertEquals(noNetwork, click(noNetwork, "retry_button"))

        connectivity.setActiveNetworkInfo(network)
        val home = click(noNetwork, "retry_button")
        assertEquals("IntroContainerActivity", home.javaClass.simpleName)
        // The home counts as loaded once it shows the title of the backend's first news item.
        assertTrue(idleUntil { findText(home, backend.news().first().title()) != null })
    }

    @Test
    fun sharingAGiftHandsItsLinkToTheChooser() {
        val home = AppScreens.signIn(AppScreens.launchHome())
        // A device has the system's chooser, which the app's navigator asks for before starting it.
        val chooserInfo = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "android"; name = "ChooserActivity" } }
        shadowOf(home.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_CHOOSER), chooserInfo)
        AppScreens.openDrawerItem(home, "menu_item_12")
        val gift = "Кружка «Город вместе»"
        assertTrue(idleUntil { findText(home, gift) != null })
        AppScreens.clickText(home, gift)
        // The gift's screen gets time to load before its link button is pressed.
        AppScreens.idle(2000)
        click(home, "link_button")

        val chooser = AppScreens.outside.last()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // Only the link's beginning is fixed; whatever follows it is not checked.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("https://portal.example/shop/gifts/"))
    }
}
