package app.ui.views

import org.junit.Assert.assertEquals
import org.junit.Test

class CardNumberFormatTest {

    @Test fun cardNumberIsShownInGroupsOfFour() {
        assertEquals("1234 5678 9012 3456", ViewUtils.formatCardNumber("1234567890123456"))
    }

    @Test fun maskedNumberKeepsItsMaskAndAShortLastGroup() {
        assertEquals("•••• •678 9", ViewUtils.formatCardNumber("•••••6789"))
    }
}
