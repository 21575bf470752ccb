/*
 * Robolectric tests of two model rules: CalendarModel.findCalendarByName matching days by their
 * date string, and AppDialogSpec keeping its EditTextData through writeToParcel and CREATOR.
 * Robolectric provides a working Parcel, and stopApp stops Koin after each test.
 */
package com.weltevik.managetogether.core.models

import org.junit.After
import org.koin.core.context.stopKoin

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModelRulesTest {
    /** The app starts Koin on creation; each test leaves it stopped for the next. */
    @After fun stopApp() = stopKoin()


    @Test fun calendarLookupMatchesByDateAndSkipsDaysWithoutOne() {
        val model = CalendarModel(listOf(SingleCalendar(date = null), SingleCalendar(countEvents = 2, date = "2024-03-05")), null, null)
        assertEquals(2, model.findCalendarByName("2024-03-05").countEvents)
        // A date with no entry gives a day with zero events rather than null, and the entry whose
        // date is null is passed over.
        assertEquals(0, model.findCalendarByName("2024-04-01").countEvents)
    }

    @Test fun dialogSpecSurvivesAParcelWithItsInputField() {
        val spec = AppDialogSpec(title = "Answer", editText = EditTextData("old", "hint", true))
        val parcel = Parcel.obtain()
        spec.writeToParcel(parcel, 0)
        // The read position goes back to 0 before reading; otherwise createFromParcel would start
        // after the written data.
        parcel.setDataPosition(0)
        val back = AppDialogSpec.CREATOR.createFromParcel(parcel)
        assertEquals(EditTextData("old", "hint", true), back.editText)
        assertEquals("Answer", back.title)
    }
}
