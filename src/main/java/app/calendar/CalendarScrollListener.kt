/*
 * Reports the first visible calendar month to the month scroll listener each time scrolling
 * settles, and ignores the scroll deltas.
 */
package app.calendar

import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendar.view.CalendarView

class CalendarScrollListener(
        @JvmField val calendarView: CalendarView)
    : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Nothing is reported if no month is visible or no listener is set.
        if (RecyclerView.SCROLL_STATE_IDLE == newState) calendarView.findFirstVisibleMonth()?.let { calendarView.monthScrollListener?.invoke(it) }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    }
}
