/*
 * One click listener shared by several adapters and views: type picks the handler, and target and
 * argument are cast to the types that handler needs. Depending on type, a click forwards the bound
 * item to a list callback, records a selection, runs a snackbar action and dismisses the snackbar,
 * opens a date picker for a form field, or moves the calendar selection. A target or argument of
 * the wrong type fails with ClassCastException at click time, not when the listener is built.
 */
package ui.list

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.weltevik.managetogether.core.models.CategoryObject
import com.weltevik.managetogether.core.models.DatePickerLimitation
import com.weltevik.managetogether.core.models.MessageSearch
import com.yandex.mapkit.search.SuggestItem
import java.util.Calendar
import app.ui.MapIconFactory
import app.ui2.SearchResultsAdapter
import app.map.SuggestAdapter
import app.shop.ShopFilterAdapter
import app.adapter.list.CategoryAdapter
import app.adapter.list.DateTextCallback
import app.adapter.list.TextFieldViewHolder
import ui.searchevents.SearchCallbackHandler
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.calendar4.CalendarClickHandler
import app.calendar4.CalendarFragment
import com.kizitonwose.calendar.core.nextMonth
import java.text.SimpleDateFormat
import java.util.Locale
import media.ImageGroup

/**
 * Types 0 to 7 each choose a fixed branch; any other value treats the click as a calendar day
 * click.
 */
class ClickListener(val type: Int, val target: Any?, val argument: Any?) : View.OnClickListener
{
    override fun onClick(clicked: View?)
    {
        when (type)
        {
            0 ->
            {
                val instance = target as ThumbnailAdapter
                instance.onItemClick.invoke(argument as ImageGroup)
            }
            1 ->
            {
                val instance = target as SearchResultsAdapter
                val message = argument as MessageSearch
                instance.listener?.invoke(message)
            }
            2 ->
            {
                val instance = target as SuggestAdapter
                val suggestItem = argument as SuggestItem
                instance.itemClickListener?.invoke(suggestItem)
            }
            3 ->
            {
                val instance = target as ShopFilterAdapter
                val propValue = argument as String
                instance.setSelectedValue(propValue)
                instance.callback.invoke(propValue)
            }
            4 -> { (argument as View.OnClickListener).onClick(clicked); (target as Snackbar).dismiss() }
            5 ->
            {
                val instance = target as CategoryAdapter
                val categoryObject = argument as CategoryObject

                instance.selectedId = categoryObject.cat_id
                instance.listener?.invoke(categoryObject)

                // Every row is refreshed, since the row that held the previously selected id is
                // not known here.
                instance.notifyDataSetChanged()
            }
            6 ->
            {
                val instance = target as TextFieldViewHolder
                val context = argument as Fragment

                // The field is found by the holder's current adapter position, so the click has to
                // come while the holder is bound to a row.
                val dateType = instance.extraFields[instance.adapterPosition].extraField
                val limitations = DatePickerLimitation()

                // A past prop limits the picker to the past and a future prop to the future; when
                // both are present future wins because it is applied second. date_ago is passed
                // negated, date_ahead as it is.
                dateType.field_props?.apply {
                    if (past != null)
                        limitations.future = false

                    if (future != null)
                        limitations.future = true

                    date_ago?.let { limitations.setLimitDaysNegated(it.toInt()) }
                    date_ahead?.let { limitations.limitDays = it.toInt() }
                    date_range?.let { limitations.date_range = it }
                }

                // Only date and datetime open a picker, starting at the current time; the chosen
                // time is formatted as dd.MM.yyyy or dd.MM.yyyy HH:mm and passed with the raw time
                // to DateTextCallback in mode 0 or 1. Any other field_type does nothing.
                when (dateType.field_type)
                {
                    "date" -> MapIconFactory.showDatePicker(
                            context, Calendar.getInstance().timeInMillis, limitations, false) { time, _ -> DateTextCallback(instance, 0)(SimpleDateFormat("dd.MM.yyyy", Locale.US).format(time), time) }
                    "datetime" -> MapIconFactory.showDatePicker(
                            context, Calendar.getInstance().timeInMillis, limitations, true) { time, _ -> DateTextCallback(instance, 1)(SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.US).format(time), time) }
                }
            }
            7 -> (target as SearchCallbackHandler).invoke((argument as AdapterDelegateViewBindingViewHolder<*, *>).item)
            else ->
            {
                val instance = target as CalendarClickHandler
                val calendarFragment = argument as CalendarFragment
                // A click before a day has been bound does nothing.
                instance.day?.let { clickedDay ->
                    val newSelected = clickedDay.date
                    // owner order: previous month, this month, next month
                    when (clickedDay.owner.ordinal) {
                        // A day from the previous month first scrolls the calendar back one month
                        // from the first visible month, then selects the day.
                        0 -> {
                            calendarFragment.binding.calendarView.findFirstVisibleMonth()?.let {
                                calendarFragment.binding.calendarView.smoothScrollToMonth(it.yearMonth.minusMonths(1))
                            }
                            calendarFragment.selectDate(newSelected)
                        }
                        1 -> calendarFragment.selectDate(newSelected)
                        // A day from the next month scrolls forward in the same way, so the
                        // selected date comes into view.
                        2 -> {
                            calendarFragment.binding.calendarView.findFirstVisibleMonth()?.let {
                                calendarFragment.binding.calendarView.smoothScrollToMonth(it.yearMonth.nextMonth)
                            }
                            calendarFragment.selectDate(newSelected)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
    }
}
