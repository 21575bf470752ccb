package com.weltevik.managetogether.map

import android.app.Activity
import android.widget.TextView
import com.weltevik.managetogether.home.AppScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.junit.Rule
import com.weltevik.managetogether.home.BackendRule

/** Job 9: the open data, from the home screen's "Знать данные": categories, a category's objects, an object's card. */
@RunWith(RobolectricTestRunner::class)
class OpenDataTest {
    @get:Rule val app = BackendRule()

    /** The clinics' map with the card of clinic 501 open. */
    private fun openClinic(): Activity {
        val categories = AppScreens.clickText(AppScreens.launchHome(), "Знать данные")
        val map = AppScreens.clickText(categories, "Поликлиники")
        val objects = placemarks(map, "map_view")
        // One clinic alone, two side by side in one cluster.
        assertEquals(2, objects.size)
        objects.getValue("501").tap()
        AppScreens.idle(3000)
        return map
    }

    @Test
    fun aCategoryOpensItsObjectsAndAnObjectsCard() {
        val map = openClinic()
        assertEquals("Городская поликлиника № 1", AppScreens.view<TextView>(map, "tv_btn_title").text.toString())
        assertNotNull(AppScreens.findText(map, "ул. Ленина, 30"))
    }

    @Test
    fun theObjectsReportsTabListsItsReports() {
        val reports = AppScreens.clickText(openClinic(), "Сообщения")
        assertNotNull(AppScreens.findText(reports, "Нет пандуса у входа в поликлинику"))
    }
}
