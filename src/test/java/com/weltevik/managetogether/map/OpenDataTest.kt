package com.weltevik.managetogether.map

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.weltevik.managetogether.home.AppScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.junit.Rule
import com.weltevik.managetogether.home.BackendRule

/** The open data, from the home screen's "Знать данные": categories, a category's objects, an object's card. */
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

    /** An object with no reports (kindergarten 521) still shows its card; its reports page is empty. */
    @Test
    fun anObjectWithoutReportsShowsItsCard() {
        val map = AppScreens.clickText(AppScreens.clickText(AppScreens.launchHome(), "Знать данные"), "Детские сады")
        placemarks(map, "map_view").getValue("521").tap()
        AppScreens.idle(3000)
        assertNotNull(AppScreens.findText(map, "ул. Куйбышева, 25"))
    }

    /**
     * The culture venues' map has a filter of its own: its sheet lists the stand-in's opening years, streets and the kinds
     * left by them; those chosen and applied narrow the map, and the filter button shows as selected.
     */
    @Test
    fun theVenuesFilterNarrowsTheMap() {
        val categories = AppScreens.clickText(AppScreens.launchHome(), "Знать данные")
        AppScreens.scrollToText(categories, "Учреждения культуры")
        val map = AppScreens.clickText(categories, "Учреждения культуры")
        assertEquals(setOf("531", "532", "533", "534"), placemarks(map, "map_view").keys)
        AppScreens.click(map, "fb_btn_fav")
        AppScreens.click(map, "status_spinner")
        AppScreens.clickText(map, "2015")
        AppScreens.click(map, "open_data_category_text")
        AppScreens.clickText(map, "ул. Ленина")
        AppScreens.click(map, "accept_button")
        assertEquals("ул. Ленина", AppScreens.view<TextView>(map, "open_data_category_text").text.toString())
        // The kinds offered are those of the venues the year and the street leave.
        AppScreens.click(map, "sub_categories_text")
        assertNull(AppScreens.findText(map, "Библиотека"))
        AppScreens.clickText(map, "Театр")
        AppScreens.click(map, "accept_button")
        AppScreens.click(map, "apply_button")
        assertEquals(setOf("532"), placemarks(map, "map_view").keys)
        assertTrue(AppScreens.view<View>(map, "fb_btn_fav").isSelected)
        // Reset and applied: every venue again, the button no longer selected.
        AppScreens.click(map, "fb_btn_fav")
        AppScreens.click(map, "reset_button")
        AppScreens.click(map, "apply_button")
        assertEquals(4, placemarks(map, "map_view").size)
        assertFalse(AppScreens.view<View>(map, "fb_btn_fav").isSelected)
    }
}
