package com.weltevik.managetogether.pass

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.Checkable
import android.widget.ImageView
import com.weltevik.managetogether.home.AppScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import org.junit.Rule
import org.koin.core.context.GlobalContext
import app.ui.RequestFactory
import app.ui.UpdateEvent
import com.weltevik.managetogether.home.BackendRule

/**
 * Passes, from the home card "Пропуска", signed in as the stand-in's user. Drawn as the start draws (native
 * graphics): the pass's QR screen measures its caption's text to size the code's bitmap.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PassTest {
    @get:Rule val app = BackendRule()

    /** The pass screens, opened from the home card once signed in (the token is checked on the way). */
    private fun passScreens(): Activity {
        val home = AppScreens.launchHome()
        AppScreens.signIn(home)
        return AppScreens.clickText(home, "Пропуска")
    }

    /** Fills the work pass form for [company]'s first address, from today, and sends it; returns the screen after it. */
    private fun requestWorkPass(reasons: Activity, company: String): Activity {
        val screen = AppScreens.clickText(reasons, "Работа")
        AppScreens.click(screen, "company_field")
        AppScreens.clickText(screen, company)
        AppScreens.item(screen, "company_list", 0)
        AppScreens.type(screen, "position_input", "Диспетчер")
        AppScreens.click(screen, "start_date_view")
        AppScreens.clickText(screen, "OK")
        return AppScreens.click(screen, "send_button")
    }

    @Test
    fun aWorkPassSentShowsItsQr() {
        val screen = requestWorkPass(passScreens(), "ООО «Городской транспорт»")
        // The employer approves its workers' passes at once: the pass is active, its code drawn.
        AppScreens.idleUntil { AppScreens.findText(screen, "Действует") != null }
        assertNotNull(AppScreens.findText(screen, "Действует"))
        assertNotNull(AppScreens.findText(screen, "пр. Мира, 25"))
        assertTrue(AppScreens.view<ImageView>(screen, "iv_qr_code").drawable != null)
    }

    @Test
    fun anActivePassButtonSaysItRevokesThePass() {
        val screen = requestWorkPass(passScreens(), "ООО «Городской транспорт»")
        AppScreens.idleUntil { AppScreens.findText(screen, "Действует") != null }
        assertEquals("Отмена", AppScreens.view<Button>(screen, "btn_action").text.toString())
    }

    @Test
    fun aPassRequestedShowsInMyPassesAndIsRevoked() {
        var screen = requestWorkPass(passScreens(), "ООО «Городской транспорт»")
        screen = AppScreens.back(AppScreens.back(screen))
        screen = AppScreens.click(screen, "btnSettings")
        screen = AppScreens.click(screen, "twitter_image_view")
        // My passes open on the active ones: the pass just issued is there.
        AppScreens.idleUntil { AppScreens.findText(screen, "ООО «Городской транспорт»") != null }
        screen = AppScreens.item(screen, "rvView", 0)
        AppScreens.idleUntil { AppScreens.findText(screen, "Действует") != null }
        screen = AppScreens.click(screen, "btn_action")
        assertNotNull(AppScreens.findText(screen, "Пропуск отозван"))
        assertNotNull(AppScreens.findText(AppScreens.back(screen), "Отозван"))
    }

    @Test
    fun aRequestApprovedByTheModeratorShowsApprovedToItsAuthor() {
        // The user works for the water company, which approves its workers' passes itself, and moderates it.
        var screen = requestWorkPass(passScreens(), "МУП «Горводоканал»")
        assertNotNull(AppScreens.findText(screen, "На рассмотрении"))
        screen = AppScreens.click(AppScreens.back(AppScreens.back(screen)), "btnSettings")
        screen = AppScreens.click(screen, "organization_title_text_view")
        screen = AppScreens.item(screen, "global_list", 0)
        // The organization's requests, the newest first: the user's own.
        screen = AppScreens.item(screen, "org_list", 0)
        AppScreens.idleUntil { AppScreens.findText(screen, "Диспетчер") != null }
        screen = AppScreens.click(screen, "b_add")
        // Back on the organization's list, refreshed: the other worker's request is left to decide.
        AppScreens.idleUntil { AppScreens.findText(screen, "Действует 1") != null }
        assertNotNull(AppScreens.findText(screen, "На рассмотрении 1"))
        AppScreens.idleUntil { AppScreens.findText(screen, "Иванов Иван Иванович") != null }
        // Its reject with no reason: the refusal shows and the reason screen stays.
        screen = AppScreens.click(AppScreens.item(screen, "org_list", 0), "main_header_appbar")
        screen = AppScreens.click(screen, "send_button")
        assertEquals("Укажите причину отказа", ShadowToast.getTextOfLatestToast())
        assertTrue(AppScreens.view<View>(screen, "reasonText").isShown)
        // Back to the pass menu.
        repeat(5) { if (AppScreens.findText(screen, "Мои пропуска") == null) screen = AppScreens.back(screen) }
        screen = AppScreens.click(screen, "twitter_image_view")
        // My passes open on the active ones.
        AppScreens.idleUntil { AppScreens.findText(screen, "МУП «Горводоканал»") != null }
        assertNotNull(AppScreens.findText(screen, "МУП «Горводоканал»"))
    }

    @Test
    fun thePassMenuReloadedByAnUpdateShowsEachStatusOnce() {
        val menu = AppScreens.click(passScreens(), "btnSettings")
        val chips = AppScreens.view<ViewGroup>(menu, "car_menu_chips_layout")
        AppScreens.idleUntil { chips.childCount > 0 }
        // A pass saved elsewhere announces the update on the app's bus; the open menu loads its statuses again.
        GlobalContext.get().get<RequestFactory>().publish(UpdateEvent)
        AppScreens.idle()
        assertEquals(4, chips.childCount)
        assertEquals(4, AppScreens.view<ViewGroup>(menu, "organization_layout").childCount)
    }

    @Test
    fun theModeratedOrganizationsAddressesOpenFromItsIcon() {
        var screen = AppScreens.click(AppScreens.click(passScreens(), "btnSettings"), "organization_title_text_view")
        screen = AppScreens.click(screen, "org_icon")
        // The water company's addresses, the inactive ones too (further down the list).
        AppScreens.idleUntil { AppScreens.findText(screen, "ул. Ленина, 10") != null }
        assertNotNull(AppScreens.findText(screen, "ул. Ленина, 10"))
        // Its working days are ticked: Monday is, Sunday not.
        assertEquals(true, (AppScreens.findText(screen, "Пн") as Checkable).isChecked)
        assertEquals(false, (AppScreens.findText(screen, "Вс") as Checkable).isChecked)
        assertNotNull(AppScreens.scrollToText(screen, "ул. Заводская, 3"))
    }

    @Test
    fun aWorkerBlockedWithAReasonShowsBlockedAndOneMadeModeratorShowsIt() {
        var screen = AppScreens.click(AppScreens.click(passScreens(), "btnSettings"), "organization_title_text_view")
        screen = AppScreens.clickText(AppScreens.click(screen, "org_icon"), "Модерация организации")
        AppScreens.idleUntil { AppScreens.findText(screen, "Иванов Иван Иванович") != null }
        // The user owns the organization (no buttons): the first worker's block opens the reason form.
        screen = AppScreens.clickText(screen, "Заблокировать")
        screen = AppScreens.type(screen, "edit_text_commentary", "Нарушение правил")
        screen = AppScreens.click(screen, "add_reason_text_view")
        AppScreens.idleUntil { AppScreens.findText(screen, "Иванов Иван Иванович заблокирован") != null }
        assertNotNull(AppScreens.findText(screen, "Иванов Иван Иванович заблокирован"))
        // The one worker left with buttons is made a moderator.
        screen = AppScreens.clickText(screen, "Назначить модератором")
        assertTrue(AppScreens.idleUntil { AppScreens.findText(screen, "Смирнова Ольга Петровна, модератор") != null })
    }

    @Test
    fun anEmployerLeftFromMyPreferencesIsRemoved() {
        var screen = AppScreens.click(passScreens(), "btnSettings")
        screen = AppScreens.clickText(screen, "Мои настройки")
        assertNotNull(AppScreens.findText(screen, "МУП «Горводоканал»"))
        // The first employer's button asks whether to leave it.
        screen = AppScreens.click(screen, "info_button")
        screen = AppScreens.clickText(screen, "Отключить")
        AppScreens.idleUntil { AppScreens.findText(screen, "МУП «Горводоканал»") == null }
        assertNull(AppScreens.findText(screen, "МУП «Горводоканал»"))
        assertNotNull(AppScreens.findText(screen, "ООО «Городской транспорт»"))
    }

    @Test
    fun anEmployerFoundIsAddedFromMyPreferences() {
        var screen = AppScreens.click(passScreens(), "btnSettings")
        screen = AppScreens.clickText(screen, "Мои настройки")
        screen = AppScreens.click(screen, "add_company_button")
        screen = AppScreens.type(screen, "search_input", "библиотека")
        val search = AppScreens.view<AutoCompleteTextView>(screen, "search_input")
        AppScreens.idleUntil { search.adapter.count > 0 }
        search.onItemClickListener.onItemClick(null, null, 0, 0)
        screen = AppScreens.click(screen, "confirm_button")
        screen = AppScreens.type(screen, "position_input", "Библиотекарь")
        screen = AppScreens.click(screen, "add_button")
        // The employer's answer: the request to join goes to its moderator.
        assertNotNull(AppScreens.findText(screen, "Заявка отправлена модератору организации"))
    }
}
