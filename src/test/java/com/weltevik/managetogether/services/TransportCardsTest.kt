/*
 * Checks the transport cards through the UI and through the backend's own records. The list
 * fragment's adapter is read for card numbers, scanned codes change a card's balance and trips,
 * and the wallet flow records one payment. Each test starts from the same two seeded cards, and
 * the payment test opens the second one listed.
 */
package com.weltevik.managetogether.services

import android.view.View
import android.widget.EditText
import app.garlanor.DialogTags
import app.garlanor.GarlaNorFragment
import app.messages3.WebContentFragment
import backend.CityServicesRoutes
import com.weltevik.managetogether.digital.DigitalScreens
import com.weltevik.managetogether.presentation.intro.IntroContainerActivity
import com.weltevik.managetogether.core.models.GarlaNorResponse
import com.weltevik.managetogether.home.AppScreens
import com.weltevik.managetogether.home.AppScreens.idleUntil
import com.weltevik.managetogether.home.AppScreens.view
import com.weltevik.managetogether.services.ServiceScreens.dialog
import com.weltevik.managetogether.services.ServiceScreens.dialogView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ralteno.RalteNoDialog
import transport.TransportBindCardDialog
import org.junit.Rule
import com.weltevik.managetogether.home.BackendRule

/** The user's transport cards: one bound by its number is listed; the one chosen shows its trips, and a pass for it is bought on the payment page. */
@RunWith(RobolectricTestRunner::class)
class TransportCardsTest {
    @get:Rule val app = BackendRule()
    private val backend get() = app.backend

    /**
     * Fails with a cast error if the adapter holds items of any other type.
     */
    private fun DialogTags.numbers() = adapter.items.map { (it as GarlaNorResponse).cardNumber }

    @Test
    fun aBoundCardShowsInTheList() {
        val (home, list) = ServiceScreens.service<DialogTags>(backend, "Транспорт")
        // The two seeded cards must appear in this order.
        assertTrue(idleUntil { list.numbers() == listOf("9643105903312345678", "9643100000000000001") })

        view<View>(home, "bind_card_button").performClick()
        val bind = dialog<TransportBindCardDialog>(list, "TransportBindCardDialog")
        // Typed with dashes; the check below expects only the 19 digits, "9643105903300000042".
        dialogView<EditText>(bind, "et_card_no").setText("9643-10590-3300000-042")
        dialogView<View>(bind, "btn_transport_bind").performClick()

        assertTrue(idleUntil { list.numbers().contains("9643105903300000042") })
        val user = backend.user("user@example.com")
        // Two seeded cards plus the one just bound.
        assertEquals(3, CityServicesRoutes.of(backend).cards(user).size)
    }

    @Test
    fun aVehiclesCodePaysTheFareFromTheDigitalCardAndAResidentsCodeOpensTheCard() {
        // Looked up before the scans; its balance and trips are read afterwards to see what the
        // scans did.
        val card = CityServicesRoutes.of(backend).cards(backend.user(AppScreens.USER)).first { it.type == 2 }
        // The code in the vehicle: the fare dialog, paid from the digital card.
        var screen = DigitalScreens.scan(DigitalScreens.scanner(backend), "route=42,vehicle=1042,cost=46")
        assertNotNull(AppScreens.findText(screen, "Маршрут 42"))
        screen = AppScreens.click(screen, "edinetabosy_iums")
        // The code's cost=46 shows as 4600 off the balance, so balances are kept in hundredths of
        // that cost.
        assertEquals(8600 - 4600, card.balance)
        assertEquals("Маршрут 42", card.trips[0][0])
        screen = AppScreens.click(screen, "btn_left")
        screen = AppScreens.click(screen, "pay_button")

        // A resident's transport code: the trip is paid and the card's screen opens.
        screen = DigitalScreens.scan(screen, "p=uv,c=esop,route=7,cost=30")
        // The code's cost=30 takes 3000 more off the balance, in the same hundredths.
        assertEquals(8600 - 4600 - 3000, card.balance)
        assertTrue(idleUntil { (screen as IntroContainerActivity).visibleFragment is GarlaNorFragment })
    }

    @Test
    fun theCardChosenShowsItsTripsAndAPassBoughtOpensThePaymentPage() {
        val (home, list) = ServiceScreens.service<DialogTags>(backend, "Транспорт")
        assertTrue(idleUntil { list.numbers().size == 2 })

        // The digital card (not yet active) opens its own screen, with its trips.
        AppScreens.item(home, "cards_list", 1)
        assertTrue(idleUntil { home.visibleFragment is GarlaNorFragment })
        val card = home.visibleFragment as GarlaNorFragment
        assertEquals("9643100000000000001", card.viewModel.selectedCard?.cardNumber)
        assertTrue(idleUntil { AppScreens.findText(home, "Автобус 42") != null })

        AppScreens.click(home, "button_wallet")
        // Only waits for the dialog to show; its rows are then picked through the activity.
        dialog<RalteNoDialog>(card, "RalteNoDialog")
        AppScreens.item(home, "recycler_view", 0)
        AppScreens.click(home, "pay_button")
        assertTrue(idleUntil { home.visibleFragment is WebContentFragment })
        val payment = CityServicesRoutes.of(backend).payments.single()
        // The payment is recorded as the card number followed by an amount.
        assertEquals(listOf("9643100000000000001", 210000), payment.toList())
    }
}
