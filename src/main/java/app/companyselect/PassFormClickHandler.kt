/*
 * Routes clicks on the pass form by caseId: 0 and 1 open the start and end date pickers, and 2
 * opens a list popup backed by the fragment's spinnerAdapter. 3 validates the form and submits it
 * through the view model, and any other value clears the router. The date pickers report back
 * through DateSelectCallback with the same case numbers, so a start date must be chosen before the
 * end picker can open. All state lives on the fragment; this handler keeps only caseId.
 */
package app.companyselect

import android.view.View
import androidx.appcompat.widget.ListPopupWindow
import app.ui.personalneed.ItemClickHandler
import app.ui.MapIconFactory
import app.ui.views.ViewUtils
import com.weltevik.managetogether.core.models.DatePickerLimitation
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class PassFormClickHandler(private val fragment: CompanySelectFragment, val caseId: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (caseId) {
            0 -> {
                val limitation = DatePickerLimitation(0)
                val now = Calendar.getInstance().timeInMillis
                // The start picker opens at the current time, not at any previously chosen start.
                fragment.showDatePicker(now, limitation, false, DateSelectCallback(fragment, 0))
            }

            1 -> fragment.let { p ->
                val start = p.startDate
                DatePickerLimitation(last = p.validDays).let {
                    // Nothing opens until a start date is shown; the end picker then opens at that
                    // start, limited by validDays.
                    if (!p.binding.startDateView.text.isNullOrEmpty()) p.showDatePicker(start, it, false, DateSelectCallback(p, 1))
                }
            }

            2 -> {
                // The popup is built once, on the first click, and cached on the fragment. Later
                // clicks reuse it, so its width stays that of the anchor when it was created.
                if (fragment.popupWindow == null) {
                    fragment.popupWindow = ListPopupWindow(fragment.requireContext()).also {
                        it.width = view.width
                        it.anchorView = view
                        it.isModal = true
                        it.setAdapter(fragment.spinnerAdapter)
                        it.setOnItemClickListener(
                            ItemClickHandler(
                                1,
                                fragment,
                                it
                            )
                        )
                    }
                }
                fragment.popupWindow?.show()
            }

            3 -> {
                // Each check below runs even after an earlier one fails, so every empty field is
                // marked at once and marks clear on fields that are now filled.
                var corrupted = false
                val selectedCompanies: List<Int> = fragment.companyAdapter.getSelectedIds()
                if (fragment.binding.startDateView.text.isNullOrEmpty()) {
                    corrupted = true
                    ViewUtils.markEmpty(fragment.binding.startDateView, true)
                } else {
                    ViewUtils.markEmpty(fragment.binding.startDateView, false)
                }
                if (fragment.binding.endDateView.text.isNullOrEmpty()) {
                    corrupted = true
                    ViewUtils.markEmpty(fragment.binding.endDateView, true)
                } else {
                    ViewUtils.markEmpty(fragment.binding.endDateView, false)
                }
                if (fragment.binding.positionInput.text.isNullOrEmpty()) {
                    corrupted = true
                    ViewUtils.markEmpty(fragment.binding.positionInput, true)
                } else {
                    ViewUtils.markEmpty(fragment.binding.positionInput, false)
                }

                // Passes if at least one company is selected or the check box is ticked.
                if (selectedCompanies.isEmpty() && !fragment.binding.checkBox.isChecked) {
                    corrupted = true
                    MapIconFactory.markMissing(fragment.binding.emptyHint, true)
                    MapIconFactory.markMissing(fragment.binding.checkBox, true)
                } else {
                    MapIconFactory.markMissing(fragment.binding.emptyHint, false)
                    MapIconFactory.markMissing(fragment.binding.checkBox, false)
                }

                if (!corrupted) {
                    // Millis are formatted in the device's default time zone.
                    val startDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(fragment.startDate)
                    val endDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(fragment.endDate)
                    val rates = if (fragment.binding.checkBox.isChecked) 3 else 2
                    fragment.viewModel.sendProblem(
                        fragment.binding.positionInput.text.toString(),
                        selectedCompanies,
                        fragment.lastSelectedCompany.orgUuid,
                        listOf(startDate, endDate),
                        rates
                    )
                }
            }
            else -> {
                fragment.viewModel.clearRouter()
            }
        }
    }
}
