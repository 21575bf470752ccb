package com.weltevik.managetogether.digital

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.weltevik.managetogether.home.AppScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.junit.Rule
import com.weltevik.managetogether.home.BackendRule

/** The EPOS service opened from the hub (its history and contact), and every visit, page by page. */
@RunWith(RobolectricTestRunner::class)
class EposTest {
    @get:Rule val app = BackendRule()
    private val backend get() = app.backend

    @Test
    fun theEposServiceShowsItsHistoryAndCallsItsContact() {
        val epos = DigitalScreens.openService(DigitalScreens.hubWithCard(backend), "ЕПОС")
        assertEquals(listOf("EposFragment"), DigitalScreens.shown(epos))
        // Newest first: the last service the stand-in holds.
        assertNotNull(AppScreens.findText(epos, "Справка о составе семьи"))

        AppScreens.click(epos, "btn_phone")
        val call = AppScreens.outside.last()
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:+78005553535", call.dataString)
    }

    @Test
    fun everyVisitIsListedPageByPage() {
        val epos = DigitalScreens.openService(DigitalScreens.hubWithCard(backend), "ЕПОС")
        // The history shows one page; its link opens the visited events list, which loads the next page on scrolling.
        val visited = AppScreens.clickText(epos, "Все посещения")
        assertEquals(listOf("EventsFragment"), DigitalScreens.shown(visited))
        val list = AppScreens.view<RecyclerView>(visited, "recycler_view")
        assertNotNull(AppScreens.findText(visited, "Справка о составе семьи"))
        AppScreens.idleUntil { list.scrollToPosition(list.adapter!!.itemCount - 1); list.adapter!!.itemCount == 11 }
        assertEquals(11, list.adapter!!.itemCount)
    }
}
