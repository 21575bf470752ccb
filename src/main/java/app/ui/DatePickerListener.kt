/*
 * Writes the picked day into the shared calendar and formats it as dd.MM.yyyy with the US locale.
 * When time is wanted, it passes the date and the calendar to ActionCallback kind 0 and opens the
 * time picker, so the listener later receives "date time". Otherwise the listener gets the date
 * alone right away. Month is zero-based, like Calendar.MONTH.
 */
package app.ui

import android.app.DatePickerDialog
import android.widget.DatePicker
import androidx.fragment.app.Fragment
import com.weltevik.managetogether.core.models.DatePickerLimitation
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal class DatePickerListener(
    private val calendar: Calendar,
    private val withTime: Boolean,
    private val fragment: Fragment,
    private val limitation: DatePickerLimitation,
    private val listener: (String, time: Long) -> Unit
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(
        view: DatePicker?,
        year: Int,
        month: Int,
        dayOfMonth: Int,
    ) {
        calendar.apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, dayOfMonth)
        }
        val date: String =
            SimpleDateFormat("dd.MM.yyyy", Locale.US).format(
                calendar.time
            )
        if (withTime) {
            val callback = ActionCallback(listener, date, calendar, 0)
            MapIconFactory.showTimePicker(fragment, calendar.timeInMillis, true, limitation, callback)
        } else {
            listener(date, calendar.timeInMillis)
        }
    }
}
