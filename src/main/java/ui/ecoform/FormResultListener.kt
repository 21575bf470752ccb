/*
 * Adapts one target object to three callback interfaces. accept forwards a value to a target whose
 * type kind selects. run ends loading by passing null to a BelvaTixViewModel target.
 * onFragmentResult treats the target as the send-form dialog and syncs its inventory selection
 * from the shared filter view model. Every method casts target, so an instance works only through
 * the interface that matches its target.
 */
package ui.ecoform

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.cabinet.HomeViewModel
import app.cabinet.LoadedResult
import app.cabinet.LogInViewModel
import app.valbetra.ValbeTraHandler
import app.valbetra.FilterActionHandler
import app.valbetra.FilterViewModel
import io.reactivex.rxjava3.functions.Action as CompletionAction
import io.reactivex.rxjava3.functions.Consumer as ValueConsumer
import app.belvatix.BelvaTixViewModel
import app.pelnolor.LoadingToggleHandler
import app.belvatix.GaldaviaDialogListener
import app.belvatix.BelvaTixCallbacks
import app.ui.views.setVisible
import com.weltevik.managetogether.R

// kind selects which wrapped target the accept call is forwarded to.
class FormResultListener(
    private val target: Any?,
    private val kind: Int
) : FragmentResultListener, ValueConsumer<Any>, CompletionAction {

    override fun accept(value: Any) {
        // A kind paired with a target of another type throws a ClassCastException. Kind 19 also
        // requires the value to be Serializable.
        when (kind) {
            // Kinds 1 to 28 go to fixed target types; any other kind falls through to
            // BelvaTixViewModel.
            1, 2, 4 -> (target as GaldaviaDialogListener)(value)

            5, 8, 15, 17, 20, 23, 28 -> (target as BelvaTixCallbacks)(value)

            6, 7, 13, 14 -> (target as LoadedResult)(value)

            9, 10 -> (target as LogInViewModel)(value)

            11, 12 -> (target as HomeViewModel)(value)

            16, 18, 21, 22, 24, 25, 26, 27 -> (target as ValbeTraHandler)(value)

            19 -> (target as FilterActionHandler)(value as java.io.Serializable?)

            else -> (target as BelvaTixViewModel)(value)
        }
    }

    override fun onFragmentResult(p1: String, p2: Bundle) {
        with(target as SendFormDialogFragment) {
            val selectedItems = (activityViewModel.value as FilterViewModel).selectedFilters.current()

            // Placeholder is rebuilt from the full items list, so it keeps the items' order. For
            // example, items with ids 1, 2 and 3 and a selection of 3 and 1 give [1, 3], size 2.
            formViewModel.placeholder = formViewModel.items.filter {
                it.id in selectedItems
            }

            val updatedSize = formViewModel.placeholder.size

            // With nothing selected, the field is blanked instead of showing a count of zero, and
            // the clear button is hidden.
            if (updatedSize == 0) {
                binding.selectedInventory.setText("")
            } else {
                binding.selectedInventory.setText(
                    getString(
                        R.string.dict_format_selected_elements,
                        formViewModel.placeholder.size
                    )
                )
            }

            binding.clearInventory.setVisible(updatedSize > 0, false)
        }
    }

    /**
     * Used as a completion action that ends the loading state (the menu request's view model hides its progress).
     */
    override fun run() {
        (target as BelvaTixViewModel)(null)
    }

}
