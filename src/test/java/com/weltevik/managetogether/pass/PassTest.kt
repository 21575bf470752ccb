package com.weltevik.managetogether.pass

import android.app.Activity
import android.widget.AutoCompleteTextView
import com.weltevik.managetogether.home.AppScreens
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.junit.Rule
import com.weltevik.managetogether.home.BackendRule

/** Passes (issue 20), from the home card "Пропуска", signed in as the stand-in's user. */
@RunWith(RobolectricTestRunner::class)
class PassTest {
    @get:Rule val app = BackendRule()

    /** The pass screens, opened from the home card once signed in (the token is checked on the way). */
    private fun passScreens(): Activity {
        val home = AppScreens.launchHome()
        AppScreens.signIn(home)
        return AppScreens.clickText(home, "Пропуска")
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
