/*
 * Renders MelmeTraFragment's LiveData into its views, with kind choosing the stream. Kind 0 takes
 * BaseUiState: loaded cards are split into the active list and a tab pager of completed votes, and
 * a vote named in the arguments is opened. Any other kind takes config-mode values and toggles the
 * progress bar, list and message text. It writes straight into the fragment's binding and adapter,
 * so it must only receive values while that view exists.
 */
package app.vote2

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import app.state2.BaseUiState
import app.auth.VotesLoaded
import app.auth.VotesLoading
import app.tabs.TabPagerAdapter
import app.vote.CallbackAdapter
import app.ui.AlternateConfigMode
import app.ui.DefaultConfigMode
import app.ui.views.ViewUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.weltevik.managetogether.core.models.VoteCardType
import com.weltevik.managetogether.core.models.MelmeTraModel

class VoteStateObserver(private val fragment: MelmeTraFragment, private val kind: Int) : Observer<Any> {
    /**
     * Kept across VotesLoaded updates so the previous mediator can be detached before a new one is
     * attached.
     */
    private var tabMediator: TabLayoutMediator? = null

    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                // Kind 0 must only observe BaseUiState values, because anything else makes this
                // cast throw.
                val state = value as BaseUiState
                when (state) {
                    is VotesLoaded -> {
                        ViewUtils.setVisible(fragment.binding.recyclerView, true)

                        val activeVotes = arrayListOf<MelmeTraModel>()
                        val completedVotes = arrayListOf<MelmeTraModel>()
                        state.cards.forEach { votingCard ->
                            when (votingCard.type) {
                                // Title and card rows for active and future votes all go to the
                                // list. Types other than these and COMPLETED are dropped.
                                VoteCardType.ACTIVE_TITLE, VoteCardType.ACTIVE, VoteCardType.FUTURE_TITLE, VoteCardType.FUTURE -> {
                                    activeVotes.add(
                                        MelmeTraModel(
                                            vote = votingCard,
                                            type = votingCard.type
                                        )
                                    )
                                }

                                VoteCardType.COMPLETED -> {
                                    completedVotes.add(
                                        MelmeTraModel(
                                            vote = votingCard,
                                            type = votingCard.type
                                        )
                                    )
                                }

                                else -> {}
                            }
                        }
                        fragment.votesAdapter.setItems(activeVotes)

                        // Read again on each VotesLoaded, so it sees null once a match has cleared
                        // the argument.
                        fragment.voteId = fragment.arguments?.getString("arg_type_vote_id")

                        // Opens the first vote matching the id passed in the arguments, then clears the argument.
                        for (model in activeVotes) {
                            // The comparison is by string, so voting_id 42 matches voteId "42". A
                            // null voteId never matches.
                            if (fragment.voteId == model.vote?.data?.voting_id.toString()) {
                                model.vote?.data?.let { vote ->
                                    fragment.viewModel.jigsawDetailFragment(vote)
                                    // Clearing the argument stops a later VotesLoaded from
                                    // reopening this detail. If the matched vote has no data,
                                    // nothing opens, the argument stays, and the loop still stops.
                                    fragment.arguments?.putString("arg_type_vote_id", null)
                                }

                                break
                            }
                        }

                        if (completedVotes.isEmpty()) {
                            ViewUtils.setVisible(fragment.binding.emptyLayout, false)
                        } else {
                            ViewUtils.setVisible(fragment.binding.emptyLayout, true)

                            // A new adapter is built on each VotesLoaded, so the pages always
                            // reflect the current completed votes.
                            val pagerAdapter = TabPagerAdapter(completedVotes, fragment)

                            fragment.binding.viewPager.adapter = pagerAdapter
                            // Detaching first removes the old mediator's listeners, so repeated
                            // updates don't leave several mediators driving one TabLayout.
                            tabMediator?.detach()
                            tabMediator = TabLayoutMediator(fragment.binding.tabLayout, fragment.binding.viewPager, CallbackAdapter(fragment, 0)).also { it.attach() }

                            for (i in 0 until fragment.binding.tabLayout.tabCount) {
                                val tab = fragment.binding.tabLayout.getTabAt(i)
                                // Returning true consumes each tab's long press, so no default
                                // long-click handling runs.
                                tab?.view?.setOnLongClickListener {
                                    true
                                }
                            }

                            // Posted rather than called directly, so it runs on a later
                            // main-thread message after this callback returns.
                            Handler(Looper.getMainLooper()).postDelayed(
                                { setTabLayoutWidth(fragment.binding.tabLayout) },
                                1
                            )
                        }
                    }

                    is VotesLoading -> {
                        // While loading, the list is hidden and the message text is shown. The
                        // progress bar is left to the config-mode stream.
                        ViewUtils.setVisible(fragment.binding.recyclerView, false)
                        ViewUtils.setVisible(fragment.binding.messageText, true)
                    }

                    else -> {}
                }
            }

            else -> {
                when (value) {
                    // Matched by equality, so only the AlternateConfigMode object and
                    // DefaultConfigMode.SECOND change views.
                    AlternateConfigMode -> {
                        ViewUtils.setVisible(fragment.binding.messageText, false)
                        ViewUtils.setVisible(fragment.binding.recyclerView, false)
                        ViewUtils.setVisible(fragment.binding.progressBar, true)
                    }

                    DefaultConfigMode.SECOND -> {
                        ViewUtils.setVisible(fragment.binding.messageText, false)
                        ViewUtils.setVisible(fragment.binding.recyclerView, true)
                        ViewUtils.setVisible(fragment.binding.progressBar, false)
                    }
                }
            }
        }
    }
}
