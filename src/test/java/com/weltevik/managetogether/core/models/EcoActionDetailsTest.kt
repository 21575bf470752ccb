/*
 * Checks how an EcoAction, parsed by Gson from a server JSON object, fills the values its details
 * sheet uses: the item count, the town, the street with its house number, the type label with and
 * without a capital first letter, and the dates line. The type label needs a Robolectric
 * application context. stopApp stops the Koin context the app starts, so each test begins without
 * one.
 */
package com.weltevik.managetogether.core.models

import org.junit.After
import org.koin.core.context.stopKoin

import android.content.Context
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EcoActionDetailsTest {
    /** The app starts Koin on creation; each test leaves it stopped for the next. */
    @After fun stopApp() = stopKoin()


    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test fun detailsSheetReadsTheServersFieldsAndSkipsMissingAddressParts() {
        val action = Gson().fromJson(
            """{"cnt_all":10,"eco_date":"01.05","eco_date_end":"03.05","city":"Kazan","streetTwo":"Pushkina","houseNumber":"7","type":"cleanup"}""",
            EcoAction::class.java
        )
        assertEquals(10, action.itemCount)
        assertEquals("Kazan", action.shortAdressStreetTown)
        assertEquals("Pushkina, 7", action.shortAdressStreetTwoAdress)
        assertEquals("Cleanup", action.checkTypeTextE(context, true))
        assertEquals("cleanup", action.checkTypeTextE(context, false))
        assertEquals("Dates cleanup: 01.05 - 03.05", action.challangeDates("cleanup", "Dates"))
    }
}
