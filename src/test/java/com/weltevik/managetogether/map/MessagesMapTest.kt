package com.weltevik.managetogether.map

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.weltevik.managetogether.home.AppScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.junit.Rule
import com.weltevik.managetogether.home.BackendRule

/** The residents' reports on the map, from the home screen's "Сообщения на карте". */
@RunWith(RobolectricTestRunner::class)
class MessagesMapTest {
    @get:Rule val app = BackendRule()

    private fun openMap(): Activity = AppScreens.clickText(AppScreens.launchHome(), "Сообщения на карте")

    @Test
    fun aPlacemarkTapOpensItsReport() {
        val map = openMap()
        placemarks(map, "mapView").getValue("[1003]").tap()
        AppScreens.idle(3000)
        assertTrue(shownScreens(map).toString(), "MessageDetailsFragment" in shownScreens(map))
        assertNotNull(AppScreens.findText(map, "Не горит фонарь во дворе"))
    }

    @Test
    fun aFilterChangesWhatTheMapShows() {
        val map = openMap()
        assertEquals(setOf("[1001,1006]", "[1002]", "[1003]", "[1004]", "[1005]"), placemarks(map, "mapView").keys)
        AppScreens.click(map, "filter_button")
        AppScreens.clickText(map, "Решено")
        AppScreens.click(map, "apply_button")
        assertEquals(setOf("[1003]"), placemarks(map, "mapView").keys)
        // "Выбрать категорию" lists the stand-in's categories; the one chosen narrows the map.
        AppScreens.click(map, "filter_button")
        AppScreens.click(map, "reset_button")
        AppScreens.click(map, "category_text")
        AppScreens.clickText(map, "ЖКХ")
        AppScreens.click(map, "accept_button")
        AppScreens.click(map, "apply_button")
        assertEquals(setOf("[1002]", "[1004]", "[1006]"), placemarks(map, "mapView").keys)
        // The place ("Москва") lists the reports' streets; the one chosen narrows the map further.
        AppScreens.click(map, "filter_button")
        AppScreens.click(map, "place_text")
        AppScreens.clickText(map, "ул. Ленина")
        AppScreens.click(map, "accept_button")
        AppScreens.click(map, "apply_button")
        assertEquals(setOf("[1002]", "[1006]"), placemarks(map, "mapView").keys)
    }

    /** The geo button turns the map into its list: the residents' reports by status tab, of the list's year. */
    @Test
    fun theListViewShowsTheReports() {
        val list = AppScreens.click(openMap(), "geo_me_button")
        assertNotNull(AppScreens.findText(list, "Разбита плитка у входа в сквер"))
    }

    /** The list's last page loaded (an empty one after it), its progress goes off. */
    @Test
    fun theListViewEndsItsProgressAfterTheLastPage() {
        val list = AppScreens.click(openMap(), "geo_me_button")
        assertNotNull(AppScreens.findText(list, "Разбита плитка у входа в сквер"))
        assertEquals(android.view.View.GONE, AppScreens.view<android.view.View>(list, "progressBar").visibility)
    }

    /** A status tab of the list turns the list's pager to that tab. */
    @Test
    fun aStatusTabTurnsTheListToItsPage() {
        val list = AppScreens.click(openMap(), "geo_me_button")
        AppScreens.item(list, "tabs_recycler", 3)
        assertEquals(3, AppScreens.view<ViewPager>(list, "layout_view_pager").currentItem)
    }

    /** The map's search button opens the address search over the visible map; an address without hits says so. */
    @Test
    fun anAddressSearchWithoutHitsSaysSo() {
        val map = openMap()
        AppScreens.click(map, "zoom_in_button")
        AppScreens.type(map, "searchInput", "Ленина")
        AppScreens.idle()
        assertNotNull(AppScreens.findText(map, "По вашему запросу ничего не найдено"))
    }

    /** A cluster's tap lists the reports it stands for on the map; a lone report's opens that report. */
    @Test
    fun aClusterListsItsReportsWhereAPlacemarkOpensItsOwn() {
        val map = openMap()
        placemarks(map, "mapView").getValue("[1001,1006]").tap()
        AppScreens.idle(3000)
        assertEquals(listOf("MessagesMapFragment"), shownScreens(map))
        assertNotNull(AppScreens.findText(map, "Глубокая яма на проезжей части у остановки"))
        placemarks(map, "mapView").getValue("[1005]").tap()
        AppScreens.idle(3000)
        assertNotNull(AppScreens.findText(map, "Сухое дерево нависает над тротуаром"))
        assertNull(AppScreens.findText(map, "Глубокая яма на проезжей части у остановки"))
    }

    /** The filter's values combine: a status and a category together narrow the map; reset shows all again. */
    @Test
    fun theFilterParametersCombineAndReset() {
        val map = openMap()
        AppScreens.click(map, "filter_button")
        AppScreens.clickText(map, "Есть ответ")
        AppScreens.clickText(map, "Все категории")
        AppScreens.clickText(map, "Дороги")
        AppScreens.click(map, "apply_button")
        assertEquals(setOf("[1001]"), placemarks(map, "mapView").keys)
        AppScreens.click(map, "filter_button")
        AppScreens.click(map, "reset_button")
        AppScreens.click(map, "apply_button")
        assertEquals(5, placemarks(map, "mapView").size)
    }
}
