/*
 * Opens the eco actions service through ServiceScreens.service, which returns the home activity
 * and its map fragment. The tests check the map's placemarks, the details sheet, the participation
 * form and the area filter against the actions stored by CityServicesRoutes. Each placemark's
 * userData is a list whose first element is the action's id as a string. A third test joins an
 * action by scanning a code with DigitalScreens instead of going through the map.
 */
package com.weltevik.managetogether.services

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.filter.ui2.FilterFragment
import app.lanvonia.LanvoNiaMapFragment
import app.models.DigitalAccountFragment
import app.telraro.EcoActionDetailsSheet
import backend.CityServicesRoutes
import com.weltevik.managetogether.digital.DigitalScreens
import com.weltevik.managetogether.home.AppScreens
import com.weltevik.managetogether.home.AppScreens.idle
import com.weltevik.managetogether.home.AppScreens.idleUntil
import com.weltevik.managetogether.services.ServiceScreens.dialog
import com.weltevik.managetogether.services.ServiceScreens.dialogView
import com.yandex.mapkit.map.PlacemarkMapObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.ecoform.SendFormDialogFragment
import org.junit.Rule
import com.weltevik.managetogether.home.BackendRule

/** The eco actions are placed on the map; an action tapped opens its details; its like and the form to take part reach the server. */
@RunWith(RobolectricTestRunner::class)
class EcoActionsTest {
    @get:Rule val app = BackendRule()
    private val backend get() = app.backend

    @Test
    fun aLikedActionReachesTheServer() {
        val (home, map) = ServiceScreens.service<LanvoNiaMapFragment>(backend, "Экоакции")
        // A lambda, so each idleUntil poll reads the map's objects afresh; a null collection
        // counts as no placemarks.
        val placed = { map.mapObjectCollection?.objects.orEmpty().filterIsInstance<PlacemarkMapObject>() }
        assertTrue("no actions on the map", idleUntil { placed().isNotEmpty() })

        // Placemarks hold ids as strings and the sheet as numbers: placemark "1" opens action 1.
        placed().first { (it.userData as List<*>)[0] == "1" }.tap()
        // The sheet is found among the map's dialogs by its tag EventDetailFragment.
        val details = dialog<EcoActionDetailsSheet>(map, "EventDetailFragment")
        assertTrue(idleUntil { details.viewModel.ecoAction?.id == 1 })
        val like = dialogView<TextView>(details, "like_button")
        like.performClick()
        assertEquals("Нравится", like.text.toString()) // until the server has taken it

        // The action is fetched once, and each poll below reads its likes again, so the like must
        // show on this same object.
        val action = CityServicesRoutes.of(backend).ecoActions().first { it.id == 1 }
        assertTrue("the like did not reach the server", idleUntil { action.likes.contains(backend.user("user@example.com").id) })
        // The sheet shows the like without reopening: the count rises, the button offers to take it back.
        assertTrue("the shown count did not rise", idleUntil { dialogView<TextView>(details, "liked_text").text.toString() == "1" })
        // Once the like is counted, the button changes to taking it back.
        assertEquals("Не нравится", like.text.toString())

        // Taking part: the form opens empty, the profile fills the name; the form's contact details reach the server.
        dialogView<View>(details, "participate_layout").performClick()
        val form = dialog<SendFormDialogFragment>(details, "SendFormDialogFragment")
        assertTrue("the profile did not fill the name", idleUntil { dialogView<EditText>(form, "field_three").text.toString() == "Петрова Анна Сергеевна" })
        // The phone field starts empty: only the name comes from the profile.
        assertEquals("", dialogView<EditText>(form, "field_one").text.toString())
        dialogView<EditText>(form, "field_three").setText("Петрова Анна")
        dialogView<EditText>(form, "field_one").setText("+7 (900) 123-45-67")
        dialogView<EditText>(form, "field_two").setText("user@example.com")
        idle(500)
        dialogView<View>(form, "submit_button").performClick()
        // The shorter name typed over the profile's one must be the one stored, which shows that
        // the form's own fields reached the server.
        assertTrue("the form did not reach the server", idleUntil { action.forms.any { it["name"] == "Петрова Анна" } })
        assertTrue("the form did not say it was sent", idleUntil { AppScreens.findText(home, "Заявка на участие отправлена") != null })

        // The dialogs closed, one back leaves the map.
        repeat(AppScreens.dialogs().size) { AppScreens.back(home) }
        AppScreens.back(home)
        // The final back leaves the map, and the home shows the digital account again.
        assertTrue(home.visibleFragment is DigitalAccountFragment)
    }

    /** The filter's area lists the stand-in's areas; the one chosen narrows the actions on the map. */
    @Test
    fun anAreaChosenNarrowsTheActions() {
        val (home, map) = ServiceScreens.service<LanvoNiaMapFragment>(backend, "Экоакции")
        val placed = { map.mapObjectCollection?.objects.orEmpty().filterIsInstance<PlacemarkMapObject>() }
        // All three actions must be placed before filtering, so the narrowing is measured against
        // the full set.
        assertTrue("no actions on the map", idleUntil { placed().size == 3 })
        map.binding.btnFilter.performClick()
        val filter = dialog<FilterFragment>(map, "")
        dialogView<View>(filter, "place_text").performClick()
        idle()
        AppScreens.clickText(home, "Заречный")
        AppScreens.click(home, "accept_button")
        AppScreens.click(home, "apply_button")
        // After the area is applied, only the action with id "3" stays on the map.
        assertTrue(idleUntil { placed().map { (it.userData as List<*>)[0] } == listOf("3") })
    }

    @Test
    fun anActionsCodeScannedJoinsTheAction() {
        // The scanned code names the action by its title rather than by its id.
        val screen = DigitalScreens.scan(DigitalScreens.scanner(backend), "p=uv,c=eco_actions,action=Посадка деревьев в парке")
        assertNotNull(AppScreens.findText(screen, "Вы участвуете в акции «Посадка деревьев в парке»"))
        val action = CityServicesRoutes.of(backend).ecoActions().first { it.id == 2 }
        // Exactly one form is stored, the signed-in user's: the join adds no other entry.
        assertEquals(listOf(backend.user(AppScreens.USER).id), action.forms.map { it["user_id"] })
    }
}
