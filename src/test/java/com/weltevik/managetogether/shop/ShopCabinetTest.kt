package com.weltevik.managetogether.shop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.weltevik.managetogether.presentation.cabinet.info.CabinetInfoFragment
import androidx.viewpager.widget.ViewPager
import com.weltevik.managetogether.home.AppScreens
import com.weltevik.managetogether.home.AppScreens.click
import com.weltevik.managetogether.home.AppScreens.clickText
import com.weltevik.managetogether.home.AppScreens.findText
import com.weltevik.managetogether.home.AppScreens.idle
import com.weltevik.managetogether.home.AppScreens.idleUntil
import com.weltevik.managetogether.home.AppScreens.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import com.weltevik.managetogether.home.BackendRule
import backend.BackendStub

/**
 * From the start, signed in: the rewards shop (an order spends points, a cancel gives them back, an
 * order over the balance is refused), the cabinet (profile, achievements, a saved setting, sign-out) and the
 * points sheet (the history and the ways to earn).
 */
@RunWith(RobolectricTestRunner::class)
class ShopCabinetTest {
    @get:Rule val app = BackendRule()
    private val backend get() = app.backend

    private fun balance() = backend.user(AppScreens.USER).balance

    /** Opens the shop from the drawer and orders the gift [name] from its sheet. */
    private fun order(name: String): android.app.Activity {
        val home = AppScreens.signIn(AppScreens.launchHome())
        AppScreens.openDrawerItem(home, "menu_item_12")
        assertTrue("no gift $name", idleUntil { AppScreens.scrollToText(home, name) != null })
        clickText(home, name)
        // The sheet asks for the gift, its pickup points and its product before it can be ordered.
        idle(2000)
        click(home, "order_button")
        return home
    }

    @Test
    fun anOrderSpendsPointsIsListedAndItsCancelGivesThemBack() {
        val home = order("Кружка «Город вместе»")

        assertTrue("no confirmation", idleUntil { findText(home, "Заказ оформлен") != null })
        assertEquals(70, balance())
        clickText(home, "Отмена")
        // The order is listed under "my orders" when the shop is opened again; its row shows the pickup point.
        AppScreens.back(home)
        AppScreens.openDrawerItem(home, "menu_item_12")
        view<ViewPager>(home, "pager").currentItem = 1
        assertTrue("order not listed", idleUntil { findText(home, "Центральная площадь, 1") != null })
        clickText(home, "Центральная площадь, 1")
        click(home, "cancel_btn")
        assertTrue("points not back", idleUntil { balance() == 120 })
    }

    @Test
    fun anOrderOverTheBalanceIsRefused() {
        val home = order("Велосипедная прогулка")

        assertTrue("not refused", idleUntil { findText(home, "Недостаточно баллов") != null })
        assertEquals(120, balance())
        // The message's one button closes it.
        clickText(home, "Отмена")
        assertTrue("message not closed", idleUntil { findText(home, "Недостаточно баллов") == null })
    }

    @Test
    fun aFailedProductRequestIsReported() {
        backend.route("POST", "/lapi/shop/get_product", true) { BackendStub.error(500, "server_error", "down") }
        val home = AppScreens.signIn(AppScreens.launchHome())
        AppScreens.openDrawerItem(home, "menu_item_12")
        assertTrue(idleUntil { AppScreens.scrollToText(home, "Кружка «Город вместе»") != null })
        clickText(home, "Кружка «Город вместе»")

        assertTrue("no error message", idleUntil { findText(home, "Не удалось выполнить запрос") != null })
    }

    private fun cabinet() = AppScreens.signIn(AppScreens.launchHome()).also { AppScreens.openDrawerItem(it, "menu_item_15") }

    @Test
    fun theCabinetShowsTheProfileAndSignsOut() {
        val home = cabinet()
        assertTrue("no name", idleUntil { findText(home, backend.user(AppScreens.USER).fio()) != null })
        assertTrue("no achievements", idleUntil { view<RecyclerView>(home, "achievements_list").adapter?.itemCount == 2 })

        click(home, "sign_out_button")

        val prefs = home.getSharedPreferences("manage_together", Context.MODE_PRIVATE)
        assertTrue("still signed in", idleUntil { !prefs.getBoolean("userLogin", false) })
    }

    @Test
    fun aPhotoPickedFromTheGalleryBecomesTheProfilePhoto() {
        val home = cabinet()
        val photo = view<View>(home, "photo_image")
        photo.performClick()
        idle()
        val picker = shadowOf(home).nextStartedActivityForResult

        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/7")))
        idle()

        assertEquals("content://media/external/images/media/7", FragmentManager.findFragment<CabinetInfoFragment>(photo).viewModel.profilePhoto.value)
    }

    /** The switch of the push row [name] in the settings sheet opened from the cabinet. */
    private fun pushSwitch(home: android.app.Activity, name: String): CheckBox {
        click(home, "ivShare")
        assertTrue("no push row", idleUntil { findText(home, name) != null })
        return (findText(home, name)!!.parent as LinearLayout).getChildAt(0) as CheckBox
    }

    @Test
    fun aSavedPushSwitchIsReadBack() {
        val home = cabinet()
        assertTrue(pushSwitch(home, "Новые голосования").isChecked)

        clickText(home, "Новые голосования")
        // The saved message, then the sheet, close.
        AppScreens.back(home)
        AppScreens.back(home)

        assertFalse(pushSwitch(home, "Новые голосования").isChecked)
    }

    @Test
    fun thePointsHistoryListsTheBackendsEntries() {
        val home = AppScreens.signIn(AppScreens.launchHome())
        AppScreens.openDrawerItem(home, "menu_item_12")
        assertTrue(idleUntil { findText(home, "Кружка") != null })

        click(home, "sort")

        assertTrue("no history", idleUntil { findText(home, "Начислено 20 баллов за сообщение о проблеме") != null })
        assertTrue("no ways to earn", idleUntil { findText(home, "За участие в голосовании") != null })
    }
}
