package com.weltevik.managetogether.home

import backend.BackendStub
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Job 2: the side menu, opened from the home screen's menu button, opens the screen of the item tapped. */
@RunWith(RobolectricTestRunner::class)
class DrawerTest {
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
    fun aDrawerItemOpensItsScreenOnceTheDrawerHasClosed() {
        val home = AppScreens.launchHome()
        // "Новости" opens in the drawer's close callback, after the closing animation.
        AppScreens.openDrawerItem(home, "menu_item_4")
        val shown = (home as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .filter { it.isVisible }.map { it.javaClass.name }
        assertTrue("shown: $shown", "news.NewsFragment" in shown)
    }
}
