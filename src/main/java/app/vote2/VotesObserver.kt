/*
 * Drives VoteListFragment's list from two kinds of LiveData updates, choosing the behavior by the
 * branch given at construction. Branch 0 takes a DataState and rebuilds the whole adapter list as
 * MelmeTraModel items. It mixes the fragment's stored votes with the incoming idea cards,
 * according to the current view pager position. Any other branch takes a LoadState and switches
 * which of the empty text, the list and the progress bar is visible.
 */
package app.vote2

import app.ui.LoadState
import app.ui.DefaultConfigMode
import app.ui.AlternateConfigMode as LoadingState
import app.ui.views.ViewUtils
import androidx.lifecycle.Observer
import com.weltevik.managetogether.core.models.IdeaCard
import com.weltevik.managetogether.core.models.MelmeTraModel
import app.state2.DataState

class VotesObserver(
    val owner: VoteListFragment,
    val branch: Int,
) : Observer<Any> {

    override fun onChanged(p0: Any) {
        when (this.branch) {
            0 -> {
                p0 as DataState
                when (p0) {
                    is DataState -> {
                        val result = arrayListOf<MelmeTraModel>()
                        // At position 0, votes come first and idea cards follow; for example, 2
                        // votes and 3 cards give 5 items, with the votes first. At position 2 only
                        // the cards are used. Any other position still sets an empty list and
                        // updates the empty state.
                        when (owner.viewPagerPosition) {
                            0 -> {
                                for (item in owner.votes) {
                                    result.add(MelmeTraModel(vote = item.vote))
                                }
                                for (item in p0.data) {
                                    // Every entry in the data must be an IdeaCard, or the cast
                                    // throws.
                                    result.add(MelmeTraModel(crowd = item as IdeaCard))
                                }
                            }

                            2 -> {
                                for (item in p0.data) {
                                    result.add(MelmeTraModel(crowd = item as IdeaCard))
                                }
                            }
                        }
                        // The empty-state update runs after the adapter already holds the new
                        // list.
                        owner.votesAdapter.setItems(result)
                        owner.updateEmptyState()
                    }

                    else -> Unit
                }
            }

            else -> {
                p0 as LoadState
                when (p0) {
                    // While loading, only the progress bar is visible.
                    LoadingState -> {
                        ViewUtils.setVisible(owner.binding.emptyText, false, false)
                        ViewUtils.setVisible(owner.binding.recyclerView, false, false)
                        ViewUtils.setVisible(owner.binding.progressBar, true, false)
                    }

                    is DefaultConfigMode -> {
                        ViewUtils.setVisible(owner.binding.emptyText, false, false)
                        ViewUtils.setVisible(owner.binding.recyclerView, true, false)
                        ViewUtils.setVisible(owner.binding.progressBar, false, false)
                    }

                    else -> Unit
                }
            }
        }
    }
}
