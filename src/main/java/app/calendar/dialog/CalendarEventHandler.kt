/*
 * Handles two kinds of two-argument callback for an EventDetailFragment, chosen by type. Type 0
 * confirms a dialog: it tells the fragment and then dismisses the dialog. Any other type receives
 * either event data or error data. With event data it writes a calendar event plus a reminder
 * through the calendar content provider and then shows a success or error message dialog; with
 * error data it shows that message directly. The fragment's context and activity are read at call
 * time, so the outcome depends on whether the fragment is still attached.
 */
package app.calendar.dialog

import android.content.ContentValues
import android.provider.CalendarContract
import androidx.fragment.app.DialogFragment
import app.ui3.showMessageDialog
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.DataIcsForAddCalendar
import com.weltevik.managetogether.core.models.MessageData
import java.util.TimeZone

class CalendarEventHandler(
    val fragment: EventDetailFragment,
    val type: Int
) :
    (Any?, Any?) -> Any {

    /**
     * The when is used as an expression, so the last value of each branch is what invoke returns.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (type) {
            0 ->
                with(p1 as DialogFragment) {
                    // The second argument must be a String but is not used. The fragment's confirm
                    // callback runs before the dialog closes.
                    p2 as String
                    fragment.onDialogConfirmed()
                    this.dismiss()
                }
            else ->
                fragment.run {
                    // Both arguments are nullable. Data wins when both are present, then
                    // errorData, and a generic parse error message is shown when both are null.
                    val data = p1 as DataIcsForAddCalendar?
                    val errorData = p2 as MessageData?
                    if (data != null) {
                        // cr is null when the fragment has no activity. Both inserts below are
                        // then skipped and reminderID stays null, so the error dialog is shown.
                        val cr = activity?.contentResolver
                        val values = ContentValues()
                        values.put(CalendarContract.Events.TITLE, data.summary)
                        values.put(CalendarContract.Events.DESCRIPTION, data.description)
                        // Incoming times are in seconds; for example, a dtStart of 3600 is stored
                        // as 3600000 milliseconds.
                        values.put(
                            CalendarContract.Events.DTSTART,
                            data.dtStart * 1000
                        ) // Time milisecond format
                        values.put(
                            CalendarContract.Events.DTEND,
                            data.dtEnd * 1000
                        ) // Time milisecond format
                        val projection = arrayOf("_id", "calendar_displayName")
                        // Prefers a visible primary calendar, lowest _id first. The cursor is null
                        // when there is no context.
                        var cursor = if (context != null)
                            context?.contentResolver?.query(
                                CalendarContract.Calendars.CONTENT_URI,
                                projection,
                                "visible = 1 AND isPrimary=1",
                                null,
                                "_id ASC"
                            )
                        else
                            null
                        // Only an empty result triggers the second query, which drops the primary
                        // condition and accepts any visible calendar.
                        if (cursor != null && cursor.count <= 0) {
                            cursor.close()
                            cursor = if (context != null)
                                context?.contentResolver?.query(
                                    CalendarContract.Calendars.CONTENT_URI,
                                    projection,
                                    "visible = 1",
                                    null,
                                    "_id ASC"
                                )
                            else
                                null
                        }
                        var calendarId: Long? = null
                        if (cursor != null && cursor.moveToFirst()) {
                            // This reads the "_id" column (projection[0]), whatever the variable
                            // name says. The cursor is closed after this block, whether or not a
                            // row was found.
                            val displayName = cursor.getString(cursor.getColumnIndex(projection[0]))
                            calendarId = displayName.toLong()
                        }
                        cursor?.close()
                        // With no matching row, no cursor or no context, calendar id 1 is used.
                        if (calendarId == null) {
                            calendarId = 1L
                        }
                        values.put(CalendarContract.Events.CALENDAR_ID, calendarId)
                        values.put(CalendarContract.Events.EVENT_LOCATION, data.location)
                        values.put(CalendarContract.Events.STATUS, 1)
                        values.put(CalendarContract.Events.HAS_ALARM, true)
                        values.put(
                            CalendarContract.Events.EVENT_TIMEZONE,
                            TimeZone.getDefault().getID()
                        )
                        val eventUri =
                            cr?.insert(
                                CalendarContract.Events.CONTENT_URI,
                                values
                            )
                        // The new event's id is taken from the last path segment of the URI
                        // returned by the insert.
                        val eventID =
                            eventUri?.getLastPathSegment()?.toLong()

                        ///Add Reminder
                        val cv = ContentValues()
                        // The reminder is attached to that event with 0 minutes, so it is set for
                        // the event's start time.
                        cv.put(CalendarContract.Reminders.MINUTES, 0)
                        cv.put(CalendarContract.Reminders.EVENT_ID, eventID)
                        cv.put(CalendarContract.Reminders.METHOD, 1)

                        val reminder =
                            cr?.insert(
                                CalendarContract.Reminders.CONTENT_URI,
                                cv
                            )

                        // Success is judged only by the reminder insert: its URI's last segment
                        // must parse as a Long, otherwise the error dialog appears.
                        val reminderID =
                            reminder?.getLastPathSegment()?.toLongOrNull()
                        if (reminderID != null)
                            showMessageDialog(
                                this.getString(R.string.success_title),
                                this.getString(R.string.dialog_calendar_add_success_body)
                            )
                        else
                            showMessageDialog(
                                this.getString(R.string.error_title),
                                this.getString(R.string.dialog_calendar_add_error_body)
                            )

                    } else if (errorData != null) {
                        // errorData supplies both the title and the body, with no string resources
                        // involved.
                        showMessageDialog(
                            errorData.title,
                            errorData.text
                        )


                    } else {
                        showMessageDialog(
                            this.getString(R.string.error_title),
                            this.getString(R.string.errors_parseNull)
                        )

                    }
                }
        }
    }
}
