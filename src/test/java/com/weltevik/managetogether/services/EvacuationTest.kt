/*
 * Drives the evacuation service through its screens against a local BackendStub. setUp starts the
 * backend, points the app at it through a system property and opens the service. Each test types
 * plates and reads the dialogs that answer, and tearDown undoes all three steps. The fields are
 * set only in setUp, so every test gets a fresh backend and screen.
 */
package com.weltevik.managetogether.services

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.AppDialogFragment
import app.evacuation.ZalroVelResultDialog
import backend.BackendStub
import com.weltevik.managetogether.home.AppScreens.findText
import com.weltevik.managetogether.home.AppScreens.idle
import com.weltevik.managetogether.home.AppScreens.idleUntil
import com.weltevik.managetogether.home.AppScreens.view
import com.weltevik.managetogether.presentation.intro.IntroContainerActivity
import com.weltevik.managetogether.services.ServiceScreens.dialog
import com.weltevik.managetogether.services.ServiceScreens.dialogView
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import zalrovel.ZalroVelFragment

/** A plate entered on the evacuation screen is checked, and the answer says whether and where the car was towed. */
@RunWith(RobolectricTestRunner::class)
class EvacuationTest {
    private lateinit var backend: BackendStub
    private lateinit var home: IntroContainerActivity
    private lateinit var screen: ZalroVelFragment

    @Before
    fun setUp() {
        backend = BackendStub.start()
        // Cleared again in tearDown, so the address does not outlive this test's backend.
        System.setProperty("managetogether.backend", backend.url())
        val (home, screen) = ServiceScreens.service<ZalroVelFragment>(backend, "Эвакуация")
        this.home = home
        this.screen = screen
    }

    @After
    fun tearDown() {
        // Koin keeps one global context, and stopping it lets the next test's application start
        // Koin anew.
        stopKoin()
        backend.stop()
        System.clearProperty("managetogether.backend")
    }

    /**
     * Does not wait; callers wait through dialog(), which polls until the tagged dialog is
     * showing.
     */
    private fun check(plate: String) {
        view<EditText>(home, "editTextVehicle").setText(plate)
        view<Button>(home, "send").performClick()
    }

    @Test
    fun aTowedPlateShowsWhereTheCarIsAndAFreeOneSaysSo() {
        // Waits until the screen has loaded its description before any plate is typed.
        assertTrue(idleUntil { view<TextView>(home, "service_description").text.contains("госномер") })

        check("а123вс77")
        val towed = dialog<ZalroVelResultDialog>(screen, "ZalroVelResult")
        assertTrue(dialogView<TextView>(towed, "evacuation_result_text").text.contains("спецстоянку"))
        val fields = dialogView<RecyclerView>(towed, "field_list_recycler")
        assertNotNull(idleUntil { findText(fields, "ул. Складская, 12") != null })
        // The idle(500) after this lets the click's work settle before the second plate is sent.
        dialogView<View>(towed, "evacuation_result_dialog_calculate").performClick()
        idle(500)

        check("В456ОР99")
        // The same tag is looked up again, so the text check below is what tells this answer from
        // the towed one.
        val free = dialog<ZalroVelResultDialog>(screen, "ZalroVelResult")
        assertTrue(dialogView<TextView>(free, "evacuation_result_text").text.contains("не числится"))
    }

    @Test
    fun aShortPlateCannotBeSentAndAMalformedOneIsRefused() {
        // At five characters this plate is too short, so the send button stays disabled; idle(300)
        // lets the field's change reach the button first.
        view<EditText>(home, "editTextVehicle").setText("А123В")
        idle(300)
        assertFalse(view<Button>(home, "send").isEnabled)

        // Seven characters enable sending, but the plate is refused with a general dialog and no
        // result dialog is added.
        check("1234567")
        val refused = dialog<AppDialogFragment>(screen, "AppDialogFragment")
        assertNotNull(findText(refused.requireView(), "Проверьте госномер"))
        assertTrue(screen.childFragmentManager.findFragmentByTag("ZalroVelResult") == null)
    }
}
