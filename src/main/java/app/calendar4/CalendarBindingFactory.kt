/*
 * Finds each required child of the calendar fragment layout by id and wraps them in
 * FragmentCalendarBinding. missingById throws as soon as one is absent, so a binding is returned
 * only when all eight views exist. The app bar is looked up first but passed to the constructor
 * last.
 */
package app.calendar4

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.weltevik.managetogether.R
import app.binding.FragmentCalendarBinding
import com.google.android.material.appbar.AppBarLayout
import com.kizitonwose.calendar.view.CalendarView

/**
 * Builds [FragmentCalendarBinding] from the inflated calendar fragment view.
 */
internal object CalendarBindingFactory {

    /**
     * Lookup order decides which missing id the exception reports; the app bar is checked before
     * the others.
     */
    fun bind(view: View): FragmentCalendarBinding {
        // The app bar is only required to be present.
        val appBar = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.main_header_appbar)
                ?: view.missingById(R.id.main_header_appbar)
        val header = ViewBindings.findChildViewById<ImageButton>(view, R.id.nextevent_radio)
                ?: view.missingById(R.id.nextevent_radio)
        val next = ViewBindings.findChildViewById<ImageButton>(view, R.id.next_month_button2)
                ?: view.missingById(R.id.next_month_button2)
        val month = ViewBindings.findChildViewById<LinearLayout>(view, R.id.month_radio)
                ?: view.missingById(R.id.month_radio)
        val weekdays = ViewBindings.findChildViewById<CalendarView>(view, R.id.week_radio)
                ?: view.missingById(R.id.week_radio)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.month_calendar_recyclerview)
                ?: view.missingById(R.id.month_calendar_recyclerview)
        val monthLabel = ViewBindings.findChildViewById<TextView>(view, R.id.calendar_month_label)
                ?: view.missingById(R.id.calendar_month_label)
        val yearLabel = ViewBindings.findChildViewById<TextView>(view, R.id.calendar_year_label)
                ?: view.missingById(R.id.calendar_year_label)

        // A root that is not a CoordinatorLayout throws ClassCastException here. header and next
        // are both ImageButton, so swapping their positions would compile and silently exchange
        // the buttons.
        return FragmentCalendarBinding(
            view as CoordinatorLayout,
            header,
            next,
            month,
            weekdays,
            recyclerView,
            monthLabel,
            yearLabel,
            appBar,
        )
    }

    /**
     * Returning Nothing keeps each elvis expression typed as the found view; getResourceName
     * supplies the package-qualified id name for the message.
     */
    private fun View.missingById(id: Int): Nothing {
        val resourceName = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
