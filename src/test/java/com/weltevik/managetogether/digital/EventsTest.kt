/*
 * Drives the card's events service the way a resident would, through AppScreens and
 * DigitalScreens, against the backend that BackendRule starts for each test. Each test opens the
 * hub with a card and reaches the events service. It then walks the screens by view ids and shown
 * texts, so every tap settles and returns the activity in front, which is why screen is reassigned
 * after each step. Results are checked in the backend's DigitalRoutes and CityServicesRoutes
 * records for the user. PhoneCalendar is registered under the calendar authority so the rows the
 * app inserts there can be read back.
 */
package com.weltevik.managetogether.digital

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.graphics.Typeface
import android.net.Uri
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.CityServicesRoutes
import backend.DigitalRoutes
import com.weltevik.managetogether.home.AppScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.time.LocalDateTime
import java.time.ZoneOffset
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import com.weltevik.managetogether.home.BackendRule

/** The events of the card's events service: a ticket taken, its QR, the check-in, and the visit kept. */
@RunWith(RobolectricTestRunner::class)
class EventsTest {
    @get:Rule val app = BackendRule()
    private val backend get() = app.backend

    @Test
    fun takingATicketShowsItsQrAndTheCheckInIsAVisit() {
        // Granted before any screen opens, so the scanner reached later in this test finds the
        // camera permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        var screen = DigitalScreens.openService(DigitalScreens.hubWithCard(backend), "Мероприятия")
        // Checked with "in" because other fragments may be shown alongside; the list itself is the
        // failure message.
        assertTrue(DigitalScreens.shown(screen).toString(), "EventsFragment" in DigitalScreens.shown(screen))
        // The list of all events instead of the calendar (which holds the resident's own).
        screen = AppScreens.click(screen, "cbEventsWantTo")
        // The events stand one under another, each row as high as its content: the second is in view too.
        assertTrue(AppScreens.idleUntil { AppScreens.findText(screen, "Концерт городского оркестра") != null })
        screen = AppScreens.clickText(screen, "Экскурсия по старому городу")
        screen = AppScreens.click(screen, "button_register")
        // The records checked below are kept per user and looked up by AppScreens.USER.
        val user = backend.user(AppScreens.USER)
        // Registering for the first event leaves the user holding exactly ticket id 1.
        assertEquals(setOf(1), DigitalRoutes.of(backend).tickets(user))
        // The registration's sign event goes with it.
        assertEquals(listOf("event:1"), CityServicesRoutes.of(backend).signs(user))
        assertNotNull(AppScreens.findText(screen, "Вы зарегистрированы на «Экскурсия по старому городу»"))
        // Dismisses the confirmation so that the event card's buttons are in front again.
        screen = AppScreens.clickText(screen, "Отмена")

        screen = AppScreens.click(screen, "button_scan")
        // Only a non-null drawable is checked; the QR's content is not read.
        assertNotNull(AppScreens.view<ImageView>(screen, "qrImage").drawable)
        screen = AppScreens.back(screen)

        // The check-in: the scanner reads the event's code at the venue.
        screen = AppScreens.click(screen, "button_tickand_add")
        // The string is handed to the scanner as if the camera had read it; its token carries the
        // same id, 1, as the ticket taken above.
        screen = DigitalScreens.scan(screen, "p=uv,c=internal,s=event_check_in,token=event-1")
        assertNotNull(AppScreens.findText(screen, "Ваше посещение мероприятия «Экскурсия по старому городу» отмечено"))
        // The check-in is stored as a visit; the entry at index 0 must name the event.
        assertEquals("Экскурсия по старому городу", DigitalRoutes.of(backend).visits(user)[0].serviceName())
    }

    @Test
    fun aSearchShowsTheEventsMatchingTheQuery() {
        var screen = DigitalScreens.openService(DigitalScreens.hubWithCard(backend), "Мероприятия")
        screen = AppScreens.click(screen, "cbEventsWantTo")
        // The filter button opens the search input used on the next line.
        screen = AppScreens.click(screen, "ibEventsFilter")
        screen = AppScreens.type(screen, "search_input", "оркестр")
        val found = AppScreens.view<RecyclerView>(screen, "events_list")
        // Results arrive asynchronously, so this waits up to five seconds, searching only inside
        // events_list rather than the whole screen.
        assertTrue(AppScreens.idleUntil { AppScreens.findText(found, "Концерт городского оркестра") != null })
        // Checked once, after the match is in view, so a late-arriving row could not slip in
        // afterwards.
        assertNull(AppScreens.findText(found, "Экскурсия по старому городу"))
    }

    /** The phone's calendar: keeps what the app writes to it. */
    class PhoneCalendar : ContentProvider() {
        /**
         * Every insert is recorded in order, with a copy of its values; the returned uri appends
         * the 1-based count as an id, e.g. the second insert returns ".../2".
         */
        val inserted = ArrayList<Pair<Uri, ContentValues>>()
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            inserted.add(uri to ContentValues(values))
            return ContentUris.withAppendedId(uri, inserted.size.toLong())
        }
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun theCalendarMarksTheResidentsDayAndItsEventIsLikedAndAddedToThePhoneCalendar() {
        // Registers the provider under CalendarContract.AUTHORITY, so the app's calendar inserts
        // reach this instance.
        val phone = Robolectric.setupContentProvider(PhoneCalendar::class.java, CalendarContract.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val hub = DigitalScreens.hubWithCard(backend)
        val user = backend.user(AppScreens.USER)
        // The ticket is added straight into the backend's records, so the calendar has an event to
        // mark without going through registration.
        DigitalRoutes.of(backend).tickets(user).add(1)

        // The resident's calendar: the day of the event with a ticket is marked and lists it.
        var screen = AppScreens.click(hub, "boarding_pass_shadow")
        // Walks the calendar's view tree depth-first, collecting every TextView, then drops those
        // with empty text.
        val days = AppScreens.view<View>(screen, "week_radio").let { calendar ->
            fun days(v: View): List<TextView> = if (v is ViewGroup) (0 until v.childCount).flatMap { days(v.getChildAt(it)) }
                else listOfNotNull(v as? TextView)
            days(calendar).filter { it.text.isNotEmpty() }
        }
        // A day counts as marked when its typeface is bold.
        val marked = days.filter { it.typeface?.style == Typeface.BOLD }.map { it.text.toString() }
        val start = DigitalRoutes.of(backend).events()[0].startAt
        // startAt is in epoch seconds, read in UTC; e.g. a start on the 14th must leave
        // listOf("14") as the only bold day.
        assertEquals(listOf(LocalDateTime.ofEpochSecond(start, 0, ZoneOffset.UTC).dayOfMonth.toString()), marked)
        screen = AppScreens.clickText(screen, "Экскурсия по старому городу")

        // Its card: the like switch, then the phone's calendar.
        screen = AppScreens.click(screen, "switch_event")
        // Turning on the switch records the event, id 1, as liked by the user.
        assertEquals(setOf(1), DigitalRoutes.of(backend).likes(user))
        AppScreens.click(screen, "button_calendar")
        // The app may write several calendar rows; the first whose uri contains "events" is taken
        // as the event itself.
        val event = phone.inserted.first { it.first.toString().contains("events") }.second
        assertEquals("Экскурсия по старому городу", event.getAsString(CalendarContract.Events.TITLE))
        // DTSTART is in milliseconds, hence startAt times 1000.
        assertEquals(start * 1000, event.getAsLong(CalendarContract.Events.DTSTART))
    }
}
