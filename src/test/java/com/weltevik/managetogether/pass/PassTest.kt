package com.weltevik.managetogether.pass

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.companyselect.CompanySelectFragment
import backend.BackendStub
import com.weltevik.managetogether.home.AppScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
        timber.log.Timber.plant(object : timber.log.Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                println("PASS20 timber: $message ${t?.stackTraceToString()?.take(1500)}")
            }
        })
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
        AppScreens.click(screen, "send_button")
        AppScreens.idleUntil(10000) { AppScreens.findText(AppScreens.front(), "Действует") != null }
        val front = AppScreens.front()
        println("PASS20 form: company=${form.binding.companyField.text} ids=${form.companyAdapter.getSelectedIds()} " +
            "start=${form.binding.startDateView.text} position=${form.binding.positionInput.text} toasts=${AppScreens.toasts()} " +
            "dialogs=${AppScreens.dialogs()} front=${front.javaClass.simpleName} " +
            "fragments=${(front as FragmentActivity).supportFragmentManager.fragments.map { it.javaClass.simpleName }}")
        return front
    }

    private fun text(screen: Activity, id: String) = AppScreens.view<TextView>(screen, id).text.toString()

    @Test
    fun aPassRequestedShowsInMyPassesAndRevokingItRemovesIt() {
        val reasons = passScreens()
        var screen = requestWorkPass(reasons, "ООО «Городской транспорт»")
        assertEquals("Действует", text(screen, "tv_status"))

        screen = AppScreens.back(screen)
        screen = AppScreens.click(screen, "btnSettings")
        screen = AppScreens.clickText(screen, "Мои пропуска")
        assertNotNull(AppScreens.findText(screen, "ООО «Городской транспорт»"))

        screen = AppScreens.item(screen, "rvView", 0)
        screen = AppScreens.click(screen, "btn_action")
        assertEquals("Отозван", text(screen, "tv_status"))

        screen = AppScreens.back(AppScreens.back(screen))
        screen = AppScreens.clickText(screen, "Мои пропуска")
        assertNull(AppScreens.findText(screen, "ООО «Городской транспорт»"))
    }
}
