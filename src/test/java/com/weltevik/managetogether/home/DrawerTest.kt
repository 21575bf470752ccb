package com.weltevik.managetogether.home

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.junit.Rule

/** The side menu, opened from the home screen's menu button, opens the screen of the item tapped. */
@RunWith(RobolectricTestRunner::class)
class DrawerTest {
    @get:Rule val app = BackendRule()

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
