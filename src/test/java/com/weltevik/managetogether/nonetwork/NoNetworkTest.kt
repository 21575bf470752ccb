package com.weltevik.managetogether.nonetwork

import android.content.Context
import android.net.ConnectivityManager
import backend.BackendStub
import com.weltevik.managetogether.home.AppScreens
import com.weltevik.managetogether.home.AppScreens.click
import com.weltevik.managetogether.home.AppScreens.findText
import com.weltevik.managetogether.home.AppScreens.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 32: without a connection the no-network screen shows; its retry, once the connection is back, loads the home. */
@RunWith(RobolectricTestRunner::class)
class NoNetworkTest {
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = BackendStub.start()
        System.setProperty("managetogether.backend", backend.url())
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
        System.clearProperty("managetogether.backend")
    }

    @Test
    fun theNoNetworkScreenRetriesOnceTheConnectionIsBack() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("manage_together", Context.MODE_PRIVATE).edit().putBoolean("showHowTo", false).commit()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val network = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)

        val noNetwork = AppScreens.launch()
        assertEquals("NoNetworkActivity", noNetwork.javaClass.simpleName)
        assertEquals(noNetwork, click(noNetwork, "retry_button"))

        connectivity.setActiveNetworkInfo(network)
        val home = click(noNetwork, "retry_button")
        assertEquals("IntroContainerActivity", home.javaClass.simpleName)
        assertTrue(idleUntil { findText(home, backend.news().first().title()) != null })
    }
}
