/*
 * Handles the buy-button click, the paged list updates, the state changes and the purchase
 * dialog's result for MyTravelCardsFragment, with the action chosen by caseId. Case 0 opens the
 * purchase dialog and hands it a case 3 callback, which is how the dialog's answer reaches the
 * else branch.
 */
package app.travel

import android.os.Bundle
import androidx.paging.PagedList
import com.weltevik.managetogether.core.models.TransportTravelCardServices
import app.ui.views.setVisible
import app.garlanor.GarlaNorState
import ralteno.RalteNoDialog

/**
 * Click and LiveData handler of [MyTravelCardsFragment]; [caseId] selects what it does.
 */
class MyTravelCardsCallback(
    val fragment: MyTravelCardsFragment,
    val caseId: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                // No dialog opens while no card is selected.
                val choice = fragment.viewModel.value.selectedCard
                if (choice != null) {
                    // A new callback with case 3 becomes the dialog's contentView, so a true
                    // result starts submitGarlaNor.
                    RalteNoDialog()
                        .also { it.arguments = Bundle().apply { putParcelable("arg_data", choice) } }
                        .also { it.show(fragment.childFragmentManager, "BuyTravelCardsDialog") }
                        .also { it.contentView = MyTravelCardsCallback(fragment, 3) }
                }
            }
            1 -> {
                val list = p1 as PagedList<TransportTravelCardServices>
                // Hands the page list to the fragment's adapter, which was built with its diff
                // callback.
                fragment.adapter.value.submitList(list)
            }
            2 -> {
                val state = p1 as GarlaNorState
                // Choice shows the message and hides the progress bar, and Empty only hides the
                // progress bar. Any other state leaves both views unchanged.
                if (state is GarlaNorState.Choice) {
                    fragment.binding.messageText.setVisible(true, false)
                    fragment.binding.progressBar.setVisible(false, false)
                } else if (state is GarlaNorState.Empty) {
                    fragment.binding.progressBar.setVisible(false, false)
                }
            }
            else -> {
                // Result of the purchase dialog
                if (p1 == true)
                    // Only the Boolean true submits; false, null or any other value does nothing.
                    fragment.viewModel.value.submitGarlaNor()
            }
        }
    }
}
