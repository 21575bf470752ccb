package com.weltevik.managetogether.digital

import backend.DigitalRoutes
import com.weltevik.managetogether.home.AppScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.junit.Rule
import com.weltevik.managetogether.home.BackendRule

/** The digital card's scanner, opened from the hub's card: a code goes to its system by its kind. */
@RunWith(RobolectricTestRunner::class)
class ScanTest {
    @get:Rule val app = BackendRule()
    private val backend get() = app.backend

    @Test
    fun aScannedEposCodeOpensItsEvent() {
        val scanner = DigitalScreens.scanner(backend)
        assertEquals(listOf("ExternalSystemScanFragment"), DigitalScreens.shown(scanner))

        val screen = DigitalScreens.scan(scanner, "p=uv,c=epos,service=Справка о доходах,address=ул. Мира, 5")
        assertTrue(DigitalScreens.shown(screen).toString(), "EposFragment" in DigitalScreens.shown(screen))
        // The service used is shown in its event card over the EPOS screen, and kept in the history.
        assertNotNull(AppScreens.findText(screen, "ул. Мира"))
        assertEquals("Справка о доходах", DigitalRoutes.of(backend).visits(backend.user(AppScreens.USER))[0].serviceName())
    }

    @Test
    fun codesTheCardDoesNotServeGetAMessageAndScanningGoesOn() {
        var screen = DigitalScreens.scanner(backend)
        // A code of no system: the external systems' request answers with its message.
        screen = DigitalScreens.scan(screen, "просто текст")
        assertNotNull(AppScreens.findText(screen, "Этот QR-код не относится к сервисам цифровой карты"))
        screen = AppScreens.click(screen, "btn_right")

        // A resident's code of a system the card lacks: refused on the device, nothing asked.
        screen = DigitalScreens.scan(screen, "p=uv,c=parking")
        assertNotNull(AppScreens.findText(screen, "Этот сервис не подключён к вашей цифровой карте"))
    }
}
