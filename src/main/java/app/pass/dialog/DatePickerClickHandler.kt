/*
 * Routes clicks on the organization detail screen by case. Case 0 opens a date picker limited by
 * maxDaysFromCurrent = 0 and stores the pick through DateSetter case 0. Case 1 opens one with
 * periodDays as minDaysFromCurrent and DateSetter case 1. Case 2 forwards to the view model, case
 * 3 submits moderation with 3, and any other case submits with 2.
 */
package app.pass.dialog

import android.view.View
import app.ui.MapIconFactory
import com.weltevik.managetogether.core.models.DatePickerLimitation

class DatePickerClickHandler(val fragment: GaldaviaOrganizationDetailFragment, private val case: Int) : (View) -> Unit {

    override fun invoke(p1: View) {
        when (case) {
            0 -> {

                val limit = DatePickerLimitation(maxDaysFromCurrent = 0)

                MapIconFactory.showDatePicker(
                    fragment,
                    fragment.dateFromMillis,
                    limit,
                    false,
                    DateSetter(fragment, 0)
                )
            }

            1 -> {
                val limit = DatePickerLimitation(
                    minDaysFromCurrent = fragment.periodDays
                )
                val date = fragment.binding.l.text
                // The picker opens only when binding.l already has text; otherwise the click does
                // nothing.
                if (!date.isNullOrEmpty()){
                    MapIconFactory.showDatePicker(
                        fragment,
                        fragment.dateFromMillis,
                        limit,
                        false,
                        DateSetter(fragment, 1)
                    )
                }
            }

            2 -> fragment.viewModel.onActionClick()

            3 -> fragment.submitModeration(3)

            else -> fragment.submitModeration(2)
        }
    }
}
