package app.list2

import app.state2.BaseUiState
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.AlternateConfigMode
import app.ui.DefaultConfigMode
import app.ui.LoadState
import app.ui.views.setVisible

/**
 * One observer class serves three LiveData streams; kind picks the cast: 0 for BaseUiState, 1 for
 * LoadState, any other value for PagedList. The kind must match the stream it is registered on, or
 * the cast throws ClassCastException.
 */
class MyIdeasObserver(
        private val fragment: MyIdeasFragment,
        private val kind: Int
) : Observer<Any> {

    override fun onChanged(value: Any) {
        when(kind) {
            0 -> onChangedUiState(value as BaseUiState)
            1 -> onChangedLoadState(value as LoadState)
            else -> onChangedIdeas(value as PagedList<Any>)
        }
    }

    /**
     * Only EmptyState has a reaction; any other BaseUiState is ignored.
     */
    private fun onChangedUiState(state: BaseUiState) {
        when (state) {
            is EmptyState -> {
                (fragment.binding.listLayout.swipeRefresh as SwipeRefreshLayout).isRefreshing = false
                (fragment.binding.listLayout.recyclerView as RecyclerView).setVisible(show = false, animate = false)
                (fragment.binding.listLayout.emptyText as TextView).setVisible(show = true, animate = false)
            }
        }
    }

    /**
     * Refresh spinner is stopped for every load state, including values matching neither branch
     * below.
     */
    private fun onChangedLoadState(state: LoadState) {
        (fragment.binding.listLayout.swipeRefresh as SwipeRefreshLayout).isRefreshing = false
        when {
            // While a page is fetching, the filter button stops taking clicks and the list is
            // swapped for the progress bar.
            state == AlternateConfigMode -> {
                fragment.binding.filterButton.isClickable = false
                (fragment.binding.listLayout.emptyText as TextView).setVisible(show = false, animate = false)
                (fragment.binding.listLayout.recyclerView as RecyclerView).setVisible(show = false, animate = false)
                (fragment.binding.listLayout.progressBar as ProgressBar).setVisible(show = true, animate = false)
            }
            // Fetch finished: filter button usable again, list shown, progress bar hidden.
            state == DefaultConfigMode.SECOND -> {
                fragment.binding.filterButton.isClickable = true
                (fragment.binding.listLayout.swipeRefresh as SwipeRefreshLayout).isRefreshing = false
                (fragment.binding.listLayout.emptyText as TextView).setVisible(show = false, animate = false)
                (fragment.binding.listLayout.recyclerView as RecyclerView).setVisible(show = true, animate = false)
                (fragment.binding.listLayout.progressBar as ProgressBar).setVisible(show = false, animate = false)
            }
        }
    }

    /**
     * The adapter diffs the new PagedList against the current one.
     */
    private fun onChangedIdeas(ideas: PagedList<Any>) {
        fragment.myIdeasAdapter.submitList(ideas)
    }
}
