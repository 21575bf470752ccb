/*
 * Opens the support sheet without signing in and picks a category. It then checks that the message
 * hint and the disabled send button follow that choice, sends a message, and reads what NewsRoutes
 * recorded.
 */
package com.weltevik.managetogether.support

import android.view.View
import android.widget.EditText
import backend.NewsRoutes
import com.weltevik.managetogether.home.AppScreens
import com.weltevik.managetogether.home.AppScreens.findText
import com.weltevik.managetogether.home.AppScreens.idleUntil
import com.weltevik.managetogether.home.AppScreens.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.junit.Rule
import com.weltevik.managetogether.home.BackendRule

/** The support sheet from the drawer sends a message in the chosen category; it can't be sent blank. */
@RunWith(RobolectricTestRunner::class)
class TechSupportTest {
    @get:Rule val app = BackendRule()
    private val backend get() = app.backend

    @Test
    fun aMessageInTheChosenCategoryReachesTheStandIn() {
        val home = AppScreens.launchHome()
        // Every lookup below searches the screen this call returns.
        val sheet = AppScreens.openDrawerItem(home, "menu_item_7")
        // Waits up to 15000 ms for the topic prompt before anything is clicked.
        assertTrue(idleUntil(15000) { findText(sheet, "Выберите тему обращения") != null })

        AppScreens.click(sheet, "tvTitle")
        AppScreens.clickText(sheet, "Предложение")
        // The other topic disappearing shows that the category list has closed on the choice.
        assertTrue(idleUntil(15000) { findText(sheet, "Предложение") != null && findText(sheet, "Вход и учётная запись") == null })
        assertEquals("Что бы вы хотели изменить в приложении?", view<EditText>(sheet, "edtInputMessage").hint.toString())
        // Sending needs text, and the typing below enables it.
        assertFalse("blank message", view<View>(sheet, "btnSend").isEnabled)

        AppScreens.type(sheet, "edtInputMessage", "Добавьте тёмную тему")
        assertTrue(view<View>(sheet, "btnSend").isEnabled)
        AppScreens.click(sheet, "btnSend")
        assertTrue(idleUntil(15000) { findText(sheet, "Обращение отправлено") != null })
        // single() also fails if more than one message was recorded.
        val sent = NewsRoutes.of(backend).feedback().single()
        assertEquals("Предложение", sent.category())
        assertEquals("Добавьте тёмную тему", sent.text())
    }
}
