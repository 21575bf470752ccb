package app.pass.dialog

import androidx.fragment.app.Fragment
import app.ui.MapIconFactory
import com.weltevik.managetogether.core.models.DatePickerLimitation
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The limits of a pass date: [maxDaysFromCurrent] (0) ends the choice at the date shown, so no
 * later day; [minDaysFromCurrent] offers that many days from the date shown.
 */
fun DatePickerLimitation(maxDaysFromCurrent: Int? = null, minDaysFromCurrent: Int? = null): DatePickerLimitation =
    if (maxDaysFromCurrent != null) DatePickerLimitation(future = false)
    else DatePickerLimitation(limitDays = minDaysFromCurrent ?: 0)

/** Opens the date picker and hands the picked day to [setter] as "dd.MM.yyyy" with its time in millis. */
fun MapIconFactory.showDatePicker(fragment: Fragment, chooseDate: Long, limit: DatePickerLimitation, includeTime: Boolean, setter: DateSetter) =
    showDatePicker(fragment, chooseDate, limit, includeTime) { millis: Long, _: Boolean ->
        setter(SimpleDateFormat("dd.MM.yyyy", Locale.US).format(millis), millis)
    }
