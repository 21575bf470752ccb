package app.dates

import androidx.paging.PagedList

/** The dates list's boundary callback: a first load with no rows tells the screen it is empty. */
class ChoiceAdapter(val viewModel: DatesViewModel) : PagedList.BoundaryCallback<Any>() {

    override fun onZeroItemsLoaded() {
        viewModel.emptySubject.value = true
    }
}
