/*
 * Reloads the idea list after a swipe-to-refresh or after a filter-dialog result. Both paths turn
 * load-state posting back on and invalidate the current data source, so LivePagedListBuilder
 * creates a fresh data source and emits a new list.
 */
package app.list2

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.weltevik.managetogether.core.models.SelectedFilters

class MyIdeasRefreshListener(
        private val fragment: MyIdeasFragment
) : SwipeRefreshLayout.OnRefreshListener, FragmentResultListener {

    override fun onRefresh() {
        fragment.viewModel.apply {
            loadingEnabled = true
            // If no paged list has been emitted yet, the ?. chain makes this a no-op.
            ideas.value?.dataSource?.invalidate()
        }
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // The bundle must hold a SelectedFilters under "selected_data", or this cast throws.
        val filterResult = bundle.getSerializable("selected_data") as SelectedFilters
        fragment.viewModel.filters = filterResult
        fragment.binding.filterButton.isSelected = !fragment.viewModel.filters.hasNoMyIdeas
        //return data after update
        fragment.viewModel.apply {
            loadingEnabled = true
            ideas.value?.dataSource?.invalidate()
        }
    }
}
