package com.weltevik.managetogether.pass

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.AutoCompleteTextView
import androidx.fragment.app.FragmentActivity
import app.companyselect.CompanySelectFragment
import backend.BackendStub
import com.weltevik.managetogether.home.AppScreens
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Jobs 25-28: passes, from the home card "Пропуска", signed in as the stand-in's user. */
@RunWith(RobolectricTestRunner::class)
class PassTest {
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

    /** The pass screens, opened from the home card once signed in (the token is checked on the way). */
    private fun passScreens(): Activity {
        val home = AppScreens.launchHome()
        AppScreens.signIn(home)
        return AppScreens.clickText(home, "Пропуска")
    }

    /** Fills the work pass form for [company]'s first address, from today, and sends it; returns the screen after it. */
    private fun requestWorkPass(reasons: Activity, company: String): Activity {
        val screen = AppScreens.clickText(reasons, "Работа")
        val form = (screen as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<CompanySelectFragment>().single()
        AppScreens.click(screen, "company_field")
        form.popupWindow!!.performItemClick(form.companies.indexOfFirst { it.org_name == company })
        AppScreens.item(screen, "company_list", 0)
        AppScreens.type(screen, "position_input", "Диспетчер")
        AppScreens.click(screen, "start_date_view")
        (AppScreens.dialogs().last() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return AppScreens.click(screen, "send_button")
    }


    @Test
    fun aWorkPassRequestedReachesMyPasses() {
        requestWorkPass(passScreens(), "ООО «Городской транспорт»")
        // The user's passes as the stand-in holds them, asked with the session the app keeps.
        val token = org.koin.core.context.GlobalContext.get().get<app.repository.SessionStorage>().token
        val passes = java.net.URL("${backend.url()}/lapi/galdavia/my?api_token=$token").readText()
        assertTrue(passes, passes.contains("\"org_name\":\"ООО «Городской транспорт»\",\"org_uuid\":\"org-transport\",\"status_id\":2"))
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
