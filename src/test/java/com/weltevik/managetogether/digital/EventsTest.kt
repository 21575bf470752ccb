package com.weltevik.managetogether.digital

import android.Manifest
import android.widget.ImageView
import backend.BackendStub
import backend.DigitalRoutes
import com.weltevik.managetogether.home.AppScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 19: the events of the card's events service: a ticket taken, its QR, the check-in, and the visit kept. */
@RunWith(RobolectricTestRunner::class)
class EventsTest {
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
    fun takingATicketShowsItsQrAndTheCheckInIsAVisit() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        var screen = DigitalScreens.openService(DigitalScreens.hubWithCard(backend), "Мероприятия")
        assertTrue(DigitalScreens.shown(screen).toString(), "EventsFragment" in DigitalScreens.shown(screen))
        // The list of all events instead of the calendar (which holds the resident's own).
        screen = AppScreens.click(screen, "cbEventsWantTo")
        screen = AppScreens.clickText(screen, "Экскурсия по старому городу")
        screen = AppScreens.click(screen, "button_register")
        val user = backend.user(AppScreens.USER)
        assertEquals(setOf(1), DigitalRoutes.of(backend).tickets(user))
        assertNotNull(AppScreens.findText(screen, "Вы зарегистрированы на «Экскурсия по старому городу»"))
        screen = AppScreens.clickText(screen, "Отмена")

        screen = AppScreens.click(screen, "button_scan")
        assertNotNull(AppScreens.view<ImageView>(screen, "qrImage").drawable)
        screen = AppScreens.back(screen)

        // The check-in: the scanner reads the event's code at the venue.
        screen = AppScreens.click(screen, "button_tickand_add")
        screen = DigitalScreens.scan(screen, "p=uv,c=internal,s=event_check_in,token=event-1")
        assertNotNull(AppScreens.findText(screen, "Ваше посещение мероприятия «Экскурсия по старому городу» отмечено"))
        assertEquals("Экскурсия по старому городу", DigitalRoutes.of(backend).visits(user)[0].serviceName())
    }
}
