package com.weltevik.managetogether.services

import android.view.View
import android.widget.EditText
import app.garlanor.DialogTags
import app.screens.DigitalSystemScreen
import backend.BackendStub
import backend.CityServicesRoutes
import com.weltevik.managetogether.core.models.GarlaNorResponse
import com.weltevik.managetogether.home.AppScreens.idleUntil
import com.weltevik.managetogether.home.AppScreens.view
import com.weltevik.managetogether.services.ServiceScreens.dialog
import com.weltevik.managetogether.services.ServiceScreens.dialogView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import transport.TransportBindCardDialog

/** Job 24: a transport card bound by its number shows in the list of the user's cards. */
@RunWith(RobolectricTestRunner::class)
class TransportCardsTest {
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

    private fun DialogTags.numbers() = adapter.items.map { (it as GarlaNorResponse).cardNumber }

    @Test
    fun aBoundCardShowsInTheList() {
        val home = ServiceScreens.signedInHome()
        val list: DialogTags = ServiceScreens.open(home, DigitalSystemScreen(ServiceScreens.system("esop", "Транспортные карты"), 2))
        assertTrue(idleUntil { list.numbers() == listOf("9643105903312345678") })

        view<View>(home, "bind_card_button").performClick()
        val bind = dialog<TransportBindCardDialog>(list, "TransportBindCardDialog")
        dialogView<EditText>(bind, "et_card_no").setText("9643-10590-3300000-042")
        dialogView<View>(bind, "btn_transport_bind").performClick()

        assertTrue(idleUntil { list.numbers().contains("9643105903300000042") })
        val user = backend.user("user@example.com")
        assertEquals(2, CityServicesRoutes.of(backend).cards(user).size)
    }
}
