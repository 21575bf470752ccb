/*
 * Dispatches calendar callbacks for CalendarFragment; the action fixed at construction decides how
 * the untyped argument is cast and handled. Actions 0 to 2 update the fragment's view model and
 * reload month events. Action 3 and every other value scroll one month forward or back from the
 * first visible month. An argument of the wrong type throws ClassCastException at the cast.
 */
package app.calendar4

import android.view.View
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.nextMonth
import com.kizitonwose.calendar.core.previousMonth
import java.util.Calendar

/**
 * Callbacks of [CalendarFragment]; [action] selects which one this instance handles.
 */
class CalendarActionHandler(
    private val fragment: CalendarFragment,
    private val action: Int
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (action) {
            0 -> {
                val date = p1 as Int
                when (date) {
                    // Index 0, 1 or 2 maps to pageSize 9, 10 or 11; any other index leaves
                    // pageSize unchanged, yet events still reload when a model is selected.
                    0 -> fragment.viewModel.pageSize = 9
                    1 -> fragment.viewModel.pageSize = 10
                    2 -> fragment.viewModel.pageSize = 11
                }
                if (fragment.viewModel.selectedModel != null)
                    fragment.loadMonthEvents()
            }

            1 -> {
                val show = p1 as Boolean
                if (show)
                    fragment.loadMonthEvents()
            }

            2 -> {
                val month = p1 as CalendarMonth
                val cal = Calendar.getInstance()
                cal.set(Calendar.YEAR, month.yearMonth.year)
                // Calendar months are zero-based while month.value runs 1 to 12, so March (value
                // 3) becomes 2.
                cal.set(Calendar.MONTH, month.yearMonth.month.value - 1)

                fragment.viewModel.currentMonth = month.yearMonth
                // First day of the first week that belongs to the shown month
                val today = month.weekDays.firstOrNull()
                    ?.firstOrNull { it.position == DayPosition.MonthDate }
                if (today != null) {
                    // A null currentDate never equals a month and is always replaced; a selection
                    // already in the shown month is kept.
                    if ((fragment.viewModel.currentDate?.month) != (today.date.month))
                        fragment.selectDate(today.date)
                }
                fragment.loadMonthEvents()
            }

            3 -> { // Next
                p1 as View
                // When no month is visible the click does nothing.
                val month = fragment.binding.calendarView.findFirstVisibleMonth()
                if (month != null)
                    fragment.binding.calendarView.scrollToMonth(month.yearMonth.nextMonth)
            }

            else -> { // Prev
                p1 as View
                val month = fragment.binding.calendarView.findFirstVisibleMonth()
                if (month != null)
                    fragment.binding.calendarView.scrollToMonth(month.yearMonth.previousMonth)
            }
        }
    }
}
