package app.calendar4

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import app.ui.setOnClickAction
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendar.view.MonthHeaderFooterBinder
import com.kizitonwose.calendar.view.ViewContainer
import com.weltevik.managetogether.R
import java.time.format.TextStyle
import java.util.Locale

/**
 * Draws the calendar's days and month headers: a day of the month shows its number, bold when it
 * has events in the loaded month and selected (activated) when it is the chosen date; tapping it
 * chooses it. Days of the neighbouring months stay empty.
 */
class CalendarDayBinder(private val fragment: CalendarFragment) : MonthDayBinder<CalendarDayBinder.DayContainer> {

    class DayContainer(view: View) : ViewContainer(view) {
        val text: TextView = view as TextView
    }

    init {
        fragment.binding.calendarView.dayViewResource = R.layout.calendar_day
    }

    override fun create(view: View): DayContainer = DayContainer(view)

    override fun bind(container: DayContainer, data: CalendarDay) {
        if (data.position != DayPosition.MonthDate) {
            container.text.text = ""
            container.text.setOnClickListener(null)
            return
        }
        container.text.text = data.date.dayOfMonth.toString()
        val hasEvents = fragment.viewModel.selectedModel?.findCalendarByName(data.date.toString())?.hasEvents == true
        container.text.setTypeface(null, if (hasEvents) Typeface.BOLD else Typeface.NORMAL)
        container.text.isActivated = fragment.viewModel.currentDate == data.date
        container.text.setOnClickAction { fragment.selectDate(data.date) }
    }

    /** The month's name above its days. */
    class MonthHeader(fragment: CalendarFragment) : MonthHeaderFooterBinder<DayContainer> {
        init {
            fragment.binding.calendarView.monthHeaderResource = R.layout.calendar_month_header
        }

        override fun create(view: View): DayContainer = DayContainer(view)

        override fun bind(container: DayContainer, data: CalendarMonth) {
            container.text.text = data.yearMonth.month.getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault())
        }
    }
}
