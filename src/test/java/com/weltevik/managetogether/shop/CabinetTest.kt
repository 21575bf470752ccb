package com.weltevik.managetogether.shop

import android.content.Context
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStub
import com.weltevik.managetogether.home.AppScreens.findText
import com.weltevik.managetogether.home.AppScreens.idle
import com.weltevik.managetogether.home.AppScreens.idleUntil
import com.weltevik.managetogether.shop.Screens.click
import com.weltevik.managetogether.shop.Screens.openDrawerItem
import com.weltevik.managetogether.shop.Screens.shown
import com.weltevik.managetogether.shop.Screens.signedInHome
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Job 14: the cabinet, opened from the drawer: the profile and its achievements, the settings, signing out. */
@RunWith(RobolectricTestRunner::class)
class CabinetTest {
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

    @Test
    fun theCabinetShowsTheProfileAndSignsOut() {
        val home = signedInHome()
        val cabinet = openDrawerItem<Fragment>(home, "menu_item_15", "presentation.cabinet.CabinetFragment")
        val user = backend.user("user@example.com")
        assertTrue("no name", idleUntil { findText(cabinet.requireView(), user.fio()) != null })
        val achievements = cabinet.requireView().findViewById<RecyclerView>(
            home.resources.getIdentifier("achievements_list", "id", home.packageName))
        assertTrue("no achievements", idleUntil { achievements.adapter?.itemCount == 2 })

        click(cabinet.requireView(), "sign_out_button")

        val prefs = home.getSharedPreferences("manage_together", Context.MODE_PRIVATE)
        assertTrue("still signed in", idleUntil { !prefs.getBoolean("userLogin", false) })
    }

    /** The settings sheet opened from the cabinet, once its push row [name] shows. */
    private fun settings(cabinet: Fragment, name: String): Pair<DialogFragment, LinearLayout> {
        click(cabinet.requireView(), "ivShare")
        val settings = shown<DialogFragment>(cabinet.requireActivity(), "app.cabinet.CabinetSettingsFragment")
        var row: LinearLayout? = null
        assertTrue("no push row", idleUntil { findText(settings.requireView(), name)?.let { row = it.parent as LinearLayout } != null })
        return settings to row!!
    }

    @Test
    fun aSavedPushSwitchIsReadBack() {
        val home = signedInHome()
        val cabinet = openDrawerItem<Fragment>(home, "menu_item_15", "presentation.cabinet.CabinetFragment")
        val (sheet, row) = settings(cabinet, "Новые голосования")
        assertTrue((row.getChildAt(0) as CheckBox).isChecked)

        row.performClick()
        idle(2000)
        @Suppress("DEPRECATION")
        sheet.requireDialog().onBackPressed()
        idle()

        val again = settings(cabinet, "Новые голосования").second
        assertFalse((again.getChildAt(0) as CheckBox).isChecked)
    }
}
