package com.weltevik.managetogether.shop

import androidx.fragment.app.Fragment
import backend.BackendStub
import com.weltevik.managetogether.home.AppScreens.findText
import com.weltevik.managetogether.home.AppScreens.idleUntil
import com.weltevik.managetogether.shop.Screens.click
import com.weltevik.managetogether.shop.Screens.openDrawerItem
import com.weltevik.managetogether.shop.Screens.shown
import com.weltevik.managetogether.shop.Screens.signedInHome
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Job 15: the points sheet, opened from the shop's balance: the history the backend keeps and how to earn. */
@RunWith(RobolectricTestRunner::class)
class PointsTest {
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
    fun thePointsHistoryListsTheBackendsEntries() {
        val home = signedInHome()
        val shop = openDrawerItem<Fragment>(home, "menu_item_12", "app.shop3.ShopFragment")

        click(shop.requireView(), "sort")

        val history = shown<Fragment>(home, "app.pointshistory.PointsHistoryFragment")
        assertTrue("no history", idleUntil { findText(history.requireView(), "Начислено 20 баллов за сообщение о проблеме") != null })
        val howTo = shown<Fragment>(home, "ui.pointshowto.PointsHowToFragment")
        assertTrue("no ways to earn", idleUntil { findText(howTo.requireView(), "За участие в голосовании") != null })
    }
}
