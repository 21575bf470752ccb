package ui.list

import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition

/**
 * The month a day belongs to, in the order ClickListener's calendar branch reads by ordinal:
 * 0 the previous month (InDate), 1 this month (MonthDate), 2 the next month (OutDate).
 */
val CalendarDay.owner: DayPosition
    get() = position
