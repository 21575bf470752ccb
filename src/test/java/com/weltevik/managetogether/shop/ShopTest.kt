package com.weltevik.managetogether.shop

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import backend.BackendStub
import com.weltevik.managetogether.home.AppScreens.findText
import com.weltevik.managetogether.home.AppScreens.idle
import com.weltevik.managetogether.home.AppScreens.idleUntil
import com.weltevik.managetogether.home.AppScreens.view
import com.weltevik.managetogether.shop.Screens.click
import com.weltevik.managetogether.shop.Screens.dialogText
import com.weltevik.managetogether.shop.Screens.openDrawerItem
import com.weltevik.managetogether.shop.Screens.shown
import com.weltevik.managetogether.shop.Screens.signedInHome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Job 13: the rewards shop, opened from the drawer: ordering a gift spends points, an order over the balance is refused. */
@RunWith(RobolectricTestRunner::class)
class ShopTest {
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

    private fun openShop(home: FragmentActivity): Fragment = openDrawerItem(home, "menu_item_12", "app.shop3.ShopFragment")

    /** Taps the gift [name] in the catalogue, then its sheet's order button once the sheet has loaded. */
    private fun order(home: FragmentActivity, shop: Fragment, name: String) {
        assertTrue("no gift $name", idleUntil { findText(shop.requireView(), name) != null })
        var cell: View = findText(shop.requireView(), name)!!
        while (cell.id != home.resources.getIdentifier("item_container", "id", home.packageName)) cell = cell.parent as View
        cell.performClick()
        val sheet = shown<DialogFragment>(home, "app.shop2.SettingsPreferences")
        // The sheet asks for the gift, its pickup points and its product before it can be ordered.
        idle(2000)
        click(sheet.requireView(), "order_button")
    }

    @Test
    fun orderingAGiftLowersTheBalanceAndListsTheOrder() {
        val home = signedInHome()
        val shop = openShop(home)
        assertTrue(idleUntil { findText(shop.requireView(), "120") != null })

        order(home, shop, "Кружка «Город вместе»")

        assertNotNull("no confirmation", dialogText(home, "Заказ оформлен"))
        assertEquals(70, backend.user("user@example.com").balance)
        dialogText(home, "Отмена")!!.performClick()
        idle()
        // The order is listed under "my orders" when the shop is opened again.
        home.onBackPressedDispatcher.onBackPressed()
        idle()
        openShop(home)
        view<ViewPager>(home, "pager").currentItem = 1
        var row: View? = null
        // The waiting order's row shows its pickup point's address.
        assertTrue("order not listed", idleUntil { findText(home.window.decorView, "Центральная площадь, 1")?.also { row = it } != null })
        // Cancelled from its sheet, the order gives the points back.
        while (!row!!.isClickable) row = row!!.parent as View
        row!!.performClick()
        click(shown<DialogFragment>(home, "app.adapter.panel.OrderItemSheet").requireView(), "cancel_btn")
        assertTrue("points not back", idleUntil { backend.user("user@example.com").balance == 120 })
    }

    @Test
    fun anOrderOverTheBalanceIsRefused() {
        val home = signedInHome()
        val shop = openShop(home)

        order(home, shop, "Велосипедная прогулка")

        assertNotNull("not refused", dialogText(home, "Недостаточно баллов"))
        assertEquals(120, backend.user("user@example.com").balance)
    }
}
