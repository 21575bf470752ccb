/*
 * Routes a callback value to EventsFragment by _id: 0 shows the list and hands a paged list to the
 * adapter, and any other id calls onIconClick on the view model.
 */
package app.calvador

import android.view.View
import androidx.paging.PagedList

class EventsActionHandler(
    val viewModel: EventsFragment,
    val _id: Int
) : Function1<Any?, Unit> {

    override fun invoke(any: Any?) {
        when (_id) {
            0 -> {
                // Id 0 must only receive a PagedList, or this cast throws.
                val pagedList = any as PagedList<Any>
                viewModel.binding.recyclerView.visibility = View.VISIBLE
                viewModel.adapter.value.submitList(pagedList)
            }
            else -> {
                val view = any as View
                viewModel.viewModelLazy
                    .value
                    .onIconClick()
            }
        }
    }
}
