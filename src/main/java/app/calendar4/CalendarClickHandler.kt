package app.calendar4

import android.view.View
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.view.ViewContainer
import ui.list.ClickListener

/**
 * A calendar day cell that remembers the day bound to it. A tap goes to ClickListener's calendar
 * branch: a day of a neighbouring month scrolls the calendar there, then the day is selected on
 * [fragment]; a cell with no day does nothing.
 */
class CalendarClickHandler(view: View, fragment: CalendarFragment) : ViewContainer(view) {

    var day: CalendarDay? = null

    init {
        view.setOnClickListener(ClickListener(8, this, fragment))
    }
}
