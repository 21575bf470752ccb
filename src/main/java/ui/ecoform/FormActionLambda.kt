/*
 * Runs one of the send-form dialog's UI callbacks against the SendFormDialogFragment it wraps,
 * reading and writing the fragment's binding, its form view model and the activity's
 * FilterViewModel. Some kinds build further callbacks: kind 0 opens a close dialog whose buttons
 * run kinds 3 and 4, and the fallback kind fills the shared filter list before it opens the filter
 * sheet. What value must be depends on kind, and a value of the wrong type throws a
 * ClassCastException at the cast.
 */
package ui.ecoform

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import app.valbetra.FilterViewModel
import app.filter.ui2.FilterBottomSheet
import app.information.FormRequestLambda
import app.ui3.showConfirmDialog
import app.ui3.showDialog
import app.ui3.showSnackbar
import app.ui.views.setVisible
import app.vote.ui.ComponentSupplier
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.EcoInventory
import com.weltevik.managetogether.core.models.FilterItem
import com.weltevik.managetogether.core.models.ProfileInfo

// kind selects which of the form dialog's callbacks this instance runs.
class FormActionLambda(
    private val fragment: SendFormDialogFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override operator fun invoke(value: Any?) {
        with(fragment) {
            when (kind) {
            0 -> {
                // Both buttons end the same way, because kinds 3 and 4 each post an empty
                // send_form result and dismiss both dialogs.
                fragment.showDialog(
                    getString(R.string.title_close_dialog_empty_form),
                    getString(R.string.message_close_dialog_empty_form),
                    positiveCallback = FormActionLambda(fragment, 3),
                    negativeCallback = FormActionLambda(fragment, 4)
                )
            }

            1 -> {
                // Inventory ids come from the current selection in placeholder. Entries with a
                // null id are dropped, so an empty selection sends an empty list.
                val inventoryIds = formViewModel.placeholder.mapNotNull { it.id }
                val viewModel = formViewModel
                val fullName = binding.contactName.text.toString()
                val contactPhone = binding.contactPhone.text.toString()
                val ecoEmail = binding.contactEmail.text.toString()
                val additionalInfo = binding.contactInfo.text.toString()
                // The request object holds the field texts as they are at this moment, so later
                // edits to the fields do not change it.
                viewModel.execute(
                    viewModel.sendFormResult,
                    FormRequestLambda(
                        viewModel, ecoId, fullName, contactPhone, ecoEmail, additionalInfo, inventoryIds, 1
                    )
                )
            }

            2 -> {
                // This branch only opens the dialog; ComponentSupplier kind 8 handles the yes or
                // no answer.
                fragment.showConfirmDialog(
                    getString(R.string.title_clear_form),
                    getString(R.string.message_clear_form),
                    getString(R.string.label_yes),
                    getString(R.string.label_no),
                    ComponentSupplier(fragment, 8)
                )
            }

            3 -> {
                val dialog: DialogFragment = value as AppCompatDialogFragment
                // The empty send_form result is posted first. Then the confirmation dialog is
                // dismissed, and the form itself last.
                fragment.setFragmentResult("send_form", bundleOf())
                dialog.dismiss()
                fragment.dismiss()
            }

            4 -> {
                val dialog = value as DialogFragment
                fragment.setFragmentResult("send_form", bundleOf())
                dialog.dismiss()
                fragment.dismiss()
            }

            5 -> {
                val message = value as String
                fragment.showSnackbar(binding.coordinator, message)
            }

            6 -> {
                val profileInfo = value as ProfileInfo
                // Profile data only fills fields the user left empty, so this branch never
                // overwrites contact details the user typed.
                if (contactName.isEmpty()) {
                    // A missing name leaves the field empty.
                    profileInfo.profile?.userFio?.let { binding.contactName.setText(it.toString()) }
                }
                if (contactEmail.isEmpty()) {
                    binding.contactEmail.setText(profileInfo.state?.base?.user?.email)
                }
            }

            7 -> {
                binding.contactName.text.clear()
            }

            8 -> {
                binding.contactPhone.text.clear()
            }

            9 -> {
                binding.contactEmail.text.clear()
            }

            10 -> {
                val view = value as View
                // Clearing both the form's placeholder and the shared selectedFilters keeps them
                // in step, because the filter result listener rebuilds placeholder from
                // selectedFilters. The view passed as value is hidden afterwards.
                val emptySelection = emptyList<EcoInventory>()
                formViewModel.placeholder = emptySelection
                (activityViewModel.value as FilterViewModel).selectedFilters.update(emptySelection)
                binding.selectedInventory.setText("")
                view.setVisible(false, false)
            }

            11 -> {
                binding.contactInfo.text.clear()
            }

            else -> {
                // Only items with both an id and a name become filter entries. For example, three
                // items where one has no name give two FilterItem values.
                val filters = formViewModel.items.filter { it.id != null && it.name != null }.map {
                    FilterItem(it.id!!, it.name!!)
                }
                (activityViewModel.value as FilterViewModel).availableFilters.submit(filters)
                val bottomSheet = FilterBottomSheet()
                val bundle = Bundle()
                bundle.putInt("filter_state", 15)
                bottomSheet.arguments = bundle
                bottomSheet.show(fragment.childFragmentManager, "")
            }
        }
    }

}
}
