package app.datepicker

import androidx.fragment.app.Fragment
import app.ui.MapIconFactory
import com.weltevik.managetogether.core.models.DatePickerLimitation

/**
 * Opens the app's date (and, with [includeTime], time) picker on [chooseDate] within the given
 * limits; [onDateSet] gets the chosen moment and whether a time was picked too.
 */
fun Fragment.showDatePicker(
    chooseDate: Long,
    limitation: DatePickerLimitation,
    includeTime: Boolean,
    onDateSet: (Long, Boolean) -> Unit
) = MapIconFactory.showDatePicker(this, chooseDate, limitation, includeTime, onDateSet)
