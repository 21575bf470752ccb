package app.calendar.dialog

import androidx.fragment.app.Fragment
import app.drafts.state.DraftsViewModel
import app.viewmodel.getViewModel

/**
 * Resolves a screen's view model from Koin in the store [owner] names; [kind] 13 is the pass
 * reason screen's DraftsViewModel.
 */
class GarlaNorMessageError(private val kind: Int, private val fragment: Fragment, private val owner: () -> Any?) : () -> Any {
    override fun invoke(): Any = fragment.getViewModel(owner, DraftsViewModel::class, null)
}
