/*
 * Opens the information screen from the home drawer, waits for the backend's page titles, then
 * taps one and checks the opened page's title and the URL its web view was given.
 */
package com.weltevik.managetogether.information

import android.webkit.WebView
import com.weltevik.managetogether.home.AppScreens
import com.weltevik.managetogether.home.AppScreens.findText
import com.weltevik.managetogether.home.AppScreens.idleUntil
import com.weltevik.managetogether.home.AppScreens.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import com.weltevik.managetogether.home.BackendRule

/** The information screen lists the stand-in's pages, and a page opens in the app's web view. */
@RunWith(RobolectricTestRunner::class)
class InformationTest {
    @get:Rule val app = BackendRule()

    @Test
    fun aPageOfTheInformationListOpensInTheWebView() {
        val home = AppScreens.launchHome()
        val info = AppScreens.openDrawerItem(home, "menu_item_16")
        // The list loads asynchronously, so the test waits for one title before checking the next
        // one directly.
        assertTrue(idleUntil { findText(info, "Политика конфиденциальности") != null })
        assertNotNull(findText(info, "О приложении"))

        val page = AppScreens.clickText(info, "Пользовательское соглашение")
        assertNotNull(findText(page, "Пользовательское соглашение"))
        // Robolectric's WebView shadow records the last URL it was given, so this checks the
        // address handed over, not any rendered content.
        assertEquals("https://portal.example/docs/agreement.pdf", shadowOf(view<WebView>(page, "webView")).lastLoadedUrl)
    }
}
