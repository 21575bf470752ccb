package com.weltevik.managetogether.digital

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import backend.BackendStub
import backend.DigitalRoutes
import com.weltevik.managetogether.home.AppScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.junit.Rule
import com.weltevik.managetogether.home.BackendRule

/** The digital account, from the side menu of a signed-in resident: the card is issued and shown with its services. */
@RunWith(RobolectricTestRunner::class)
class DigitalAccountTest {
    @get:Rule val app = BackendRule()
    private val backend get() = app.backend

    private fun shown(activity: Activity) =
        (activity as FragmentActivity).supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass.simpleName }

    @Test
    fun issuingTheCardShowsItWithItsServices() {
        val home = AppScreens.signIn(AppScreens.launchHome())
        val screen = AppScreens.openDrawerItem(home, "menu_item_11")
        assertEquals(listOf("DigitalAccountFragment"), shown(screen))
        assertNotNull("no card offered", AppScreens.findText(screen, "У вас ещё нет цифровой карты"))

        AppScreens.clickText(screen, "Получить карту")
        assertNotNull(AppScreens.findText(screen, "Карта выпущена"))
        AppScreens.click(screen, "btn_right")

        val number = DigitalRoutes.of(backend).card(backend.user(AppScreens.USER))
        assertNotNull("no card issued", number)
        // The number shows masked, its first five digits hidden; the services it opens are listed.
        assertNotNull(AppScreens.findText(screen, "•••• •" + number!!.substring(5, 8)))
        assertNotNull(AppScreens.findText(screen, "ЕПОС"))
        assertNotNull(AppScreens.findText(screen, "Мероприятия"))
    }

    /** A gateway's HTML page in place of the issue's answer: the card error shows instead of a crash. */
    @Test
    fun anIssueAnsweredWithAPageShowsTheError() {
        backend.route("POST", "/lapi/personal_card/new_card", true) { BackendStub.Reply(502, BackendStub.Page("<html>Bad Gateway</html>")) }
        val screen = AppScreens.openDrawerItem(AppScreens.signIn(AppScreens.launchHome()), "menu_item_11")
        AppScreens.clickText(screen, "Получить карту")
        assertNotNull(AppScreens.findText(screen, "Не удалось выпустить карту. Попробуйте позже."))
    }
}
