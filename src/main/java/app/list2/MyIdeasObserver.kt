/*
 * Routes three LiveData streams of MyIdeasFragment to handlers chosen by kind: 0 for UI state, 1
 * for load state, and any other value for paged idea lists. Values arrive as Any and are cast to
 * the type that kind expects, so pairing a kind with the wrong stream throws ClassCastException.
 * The two state handlers toggle the list panel's refresh spinner, list, empty text and progress
 * bar. The list handler passes each page list to the fragment's adapter.
 */
package app.list2

import app.list2.ListState as BaseUiState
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
import com.weltevik.managetogether.core.models.MyIdea

class MyIdeasObserver(
        private val fragment: MyIdeasFragment,
        private val kind: Int
) : Observer<Any> {

    override fun onChanged(value: Any) {
        when(kind) {
            // In this file BaseUiState is an import alias for ListState, so the value is cast to
            // ListState.
            0 -> onChangedUiState(value as BaseUiState)
            1 -> onChangedLoadState(value as LoadState)
            else -> onChangedIdeas(value as PagedList<MyIdea>)
        }
    }

    private fun onChangedUiState(state: BaseUiState) {
        // EmptyState is the only case handled. Any other state leaves the views as they are.
        when (state) {
            is EmptyState -> {
                (fragment.binding.listLayout.swipeRefresh as SwipeRefreshLayout).isRefreshing = false
                (fragment.binding.listLayout.recyclerView as RecyclerView).setVisible(false, false)
                (fragment.binding.listLayout.emptyText as TextView).setVisible(true, false)
            }
        }
    }

    private fun onChangedLoadState(state: LoadState) {
        (fragment.binding.listLayout.swipeRefresh as SwipeRefreshLayout).isRefreshing = false
        // AlternateConfigMode is what MyIdeasViewModel.setLoadState posts when a fetch starts: the
        // list and empty text hide, the progress bar shows and the filter button stops taking
        // clicks.
        when {
            state == AlternateConfigMode -> {
                fragment.binding.filterButton.isClickable = false
                (fragment.binding.listLayout.emptyText as TextView).setVisible(false, false)
                (fragment.binding.listLayout.recyclerView as RecyclerView).setVisible(false, false)
                (fragment.binding.listLayout.progressBar as ProgressBar).setVisible(true, false)
            }
            // DefaultConfigMode.SECOND is posted when a fetch succeeds or fails, or when there is
            // no network: the list shows again and the filter button becomes clickable. Any other
            // LoadState only clears the refresh spinner set above.
            state == DefaultConfigMode.SECOND -> {
                fragment.binding.filterButton.isClickable = true
                (fragment.binding.listLayout.swipeRefresh as SwipeRefreshLayout).isRefreshing = false
                (fragment.binding.listLayout.emptyText as TextView).setVisible(false, false)
                (fragment.binding.listLayout.recyclerView as RecyclerView).setVisible(true, false)
                (fragment.binding.listLayout.progressBar as ProgressBar).setVisible(false, false)
            }
        }
    }

    private fun onChangedIdeas(ideas: PagedList<MyIdea>) {
        // Depends on myIdeasAdapter being assigned, which onActivityCreated does before it starts
        // observing.
        fragment.myIdeasAdapter.submitList(ideas)
    }
}
