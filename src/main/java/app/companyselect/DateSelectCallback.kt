/*
 * Applies a picked date to the fragment: case 0 sets the start date and adjusts the end, and any
 * other case sets only the end. Each branch updates the shown text and the millisecond field
 * together.
 */
package app.companyselect

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DateSelectCallback(private val fragment: CompanySelectFragment, private val caseId: Int) : (String, Long) -> Unit {
    override fun invoke(date: String, millis: Long) {
        when (caseId) {
            0 -> fragment.let { fragment ->
                fragment.binding.startDateView.text = date
                fragment.startDate = millis
                // A start later than the current end moves the end to that same day.
                if (millis > fragment.endDate) {
                    fragment.binding.endDateView.text = date
                    fragment.endDate = millis
                }
                else {
                    // keep the end date within validDays of the new start date
                    val end = Calendar.getInstance().also { it.timeInMillis = millis }
                    end.add(Calendar.DATE, fragment.validDays)
                    // E.g. validDays 14 and an end 20 days after the new start pull the end back
                    // to start plus 14.
                    if (fragment.endDate > end.timeInMillis) run {
                        val dateFormat: DateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.US)
                        fragment.binding.endDateView.text = dateFormat.format(end.time)
                        fragment.endDate = end.timeInMillis
                    }
                }
            }

            else -> fragment.let {
                it.binding.endDateView.text = date
                it.endDate = millis
            }
        }
    }
}
