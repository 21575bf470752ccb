/*
 * Observer that draws EposFragment's updates into its view binding, with mode choosing the stream
 * it watches: 0 for screen state, 1 for load progress, and anything else for the item list. Each
 * event is cast to the type its mode expects, so a mismatched pairing fails with
 * ClassCastException. A list update stops the swipe refresh, switches the message, extra text and
 * list views, and refills the fragment's adapter.
 */
package app.epos

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.ui.AlternateConfigMode as FirstLoad
import app.ui.LoadState
import app.ui.DefaultConfigMode.SECOND as SecondLoad
import app.ui.mask.ComparatorByField
import app.ui.views.setVisible

class EposObserver(
    val fragment: EposFragment,
    val mode: Int
) : Observer<Any> {

    override fun onChanged(event: Any) {
        when (mode) {
            0 -> handleState(event as EposState)
            1 -> handleLoad(event as LoadState)
            else -> {
                val eposItems = event as List<Any>
                val binding = fragment.binding
                binding.swipeRefresh.isRefreshing = false
                if (eposItems.isEmpty()) {
                    binding.messageText.isVisible = true
                    binding.emptyText.isVisible = false
                    binding.recyclerView.isVisible = false
                } else {
                    binding.messageText.isVisible = false
                    // The extra text shows only when there are at least 10 items, so 9 items hide
                    // it and 10 show it.
                    binding.emptyText.isVisible = eposItems.isNotEmpty() && eposItems.size >= 10
                    binding.recyclerView.isVisible = true
                    val adapter = fragment.adapter.value
                    val comparator = ComparatorByField(11)
                    // Sorting makes a new list before the adapter's own list is cleared and
                    // refilled in place, and then every row is redrawn.
                    val sortedItems = eposItems.sortedWith(comparator)
                    val items = adapter.items
                    items.clear()
                    items.addAll(sortedItems)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun handleState(state: EposState) {
        // Only ErrorState changes the UI; every other state is ignored.
        when (state) {
            is ErrorState -> {
                fragment.binding.messageText.text = state.message
                fragment.binding.messageText.setVisible(true, false)
            }
            else -> {}
        }
    }

    private fun handleLoad(state: LoadState) {
        val binding = fragment.binding
        when (state) {
            // The first phase hides all content views and shows only the progress bar, and the
            // second phase only hides the progress bar.
            FirstLoad -> {
                binding.swipeRefresh.isRefreshing = false
                binding.messageText.isGone = true
                binding.emptyText.isGone = true
                binding.recyclerView.isGone = true
                binding.progressBar.setVisible(true, false)
            }

            SecondLoad -> binding.progressBar.setVisible(false, false)
        }
    }
}
