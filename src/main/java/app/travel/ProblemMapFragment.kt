/*
 * Handles MyTripsFragment's LiveData values, chosen by caseId. Case 0 passes the paged trips to
 * the fragment's lazily made adapter. Any other case reads the value as a GarlaNorState and
 * updates the message text and progress bar.
 */
package app.travel

import androidx.paging.PagedList
import app.garlanor.GarlaNorState
import app.ui.views.setVisible
import com.weltevik.managetogether.core.models.GarlaNorTrip

/**
 * LiveData handler of [MyTripsFragment]: case 0 takes the paged trips, case 1 the screen state
 * (the same states as MyTravelCardsCallback's case 2).
 */
class ProblemMapFragment(
    val fragment: MyTripsFragment,
    val caseId: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                fragment.adapter.value.submitList(p1 as PagedList<GarlaNorTrip>)
            }
            else -> {
                val state = p1 as GarlaNorState
                // Choice shows the message and hides the progress. Empty only hides the progress.
                // Any other state leaves both views as they are.
                if (state is GarlaNorState.Choice) {
                    fragment.binding.messageText.setVisible(true, false)
                    fragment.binding.progressBar.setVisible(false, false)
                } else if (state is GarlaNorState.Empty) {
                    fragment.binding.progressBar.setVisible(false, false)
                }
            }
        }
    }
}
