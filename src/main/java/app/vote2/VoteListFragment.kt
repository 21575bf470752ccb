/*
 * Shows one page of vote cards in a vertical list, set up from the arguments written by
 * newInstance. Pages 0 and 2 request cards through ComponentSupplier and get their values from
 * liveData and configMode through VotesObserver. Page 1 shows the vote list passed in the
 * arguments. Item clicks go to ActionLambda with kind 0.
 */
package app.vote2

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.state2.BaseUiState
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.auth.VotesLoaded
import app.shop.ViewModelInitializer
import app.state2.StateViewModel
import app.ui.AlternateConfigMode
import app.ui.BaseFragment
import app.ui.DefaultConfigMode
import app.ui3.viewBinding
import app.vote.ui.ComponentSupplier
import app.ui.views.ViewUtils
import app.melmetra.MelmeTraAdapter
import com.bumptech.glide.Glide
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.MelmeTraModel
import app.binding.FragmentListMelmeTraBinding

class VoteListFragment : BaseFragment<BaseUiState>() {

    override fun getLayoutId(): Int = R.layout.fragment_list_melme_tra
    lateinit var votesAdapter: MelmeTraAdapter
    var viewPagerPosition: Int = 0
    /**
     * Filled from the "list_votes" argument. updateEmptyState reads this list, not the adapter's
     * items.
     */
    var votes: ArrayList<MelmeTraModel> = arrayListOf()

    val viewModel: StateViewModel by viewModel()

    companion object {
        // Both keys are needed by onViewCreated, whose non-null assertion throws if the
        // "list_votes" list is missing.
        fun newInstance(votes: ArrayList<MelmeTraModel>, position: Int): Fragment {
            return VoteListFragment().apply {
                arguments = bundleOf(
                    "list_votes" to votes,
                    "position_view_pager" to position,
                )
            }
        }
    }

    val binding by viewBinding(FragmentListMelmeTraBinding::bind)

    /**
     * Shows the list and replaces the adapter's items with one MelmeTraModel per loaded card. This
     * needs votesAdapter to be assigned first.
     */
    private val stateObserver = Observer<Any> { state ->
        when (state) {
            is VotesLoaded -> {
                ViewUtils.setVisible(binding.recyclerView, true)

                val votes = arrayListOf<MelmeTraModel>()
                votes.addAll(state.cards.map { MelmeTraModel(it) })

                votesAdapter.setItems(votes)
                updateEmptyState()
            }
        }
    }

    /**
     * Shows only the progress bar for AlternateConfigMode and only the list for
     * DefaultConfigMode.SECOND. Any other value changes nothing.
     */
    private val eventObserver = Observer<Any> { state ->
        when (state) {
            is AlternateConfigMode -> {
                ViewUtils.setVisible(binding.messageText, false)
                ViewUtils.setVisible(binding.recyclerView, false)
                ViewUtils.setVisible(binding.progressBar, true)
            }

            DefaultConfigMode.SECOND -> {
                ViewUtils.setVisible(binding.messageText, false)
                ViewUtils.setVisible(binding.recyclerView, true)
                ViewUtils.setVisible(binding.progressBar, false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, votes stays empty and viewPagerPosition stays 0, so the page loads
        // like page 0.
        arguments?.let {
            votes = it.getParcelableArrayList("list_votes")!!
            viewPagerPosition = it.getInt("position_view_pager")
        }

        if (viewPagerPosition == 0 || viewPagerPosition == 2) {
            viewModel.runIfConnected(viewModel.context) {
                ComponentSupplier(viewModel, 13)()
            }

            // Observers tied to viewLifecycleOwner get values only once the view lifecycle has
            // started, after this method returns. By then the votesAdapter assigned below is
            // ready.
            viewModel.liveData.observe(viewLifecycleOwner, VotesObserver(this, 0))
            viewModel.configMode.observe(viewLifecycleOwner, VotesObserver(this, 1))
        }

        val glide = Glide.with(requireContext())
        votesAdapter = MelmeTraAdapter(glide)

        binding.recyclerView.apply {
            layoutManager =
                LinearLayoutManager(this@VoteListFragment.requireContext(), LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
            adapter = votesAdapter
        }

        if (viewPagerPosition == 1) {
            // Each model is copied keeping only its vote, so its other fields take the
            // MelmeTraModel constructor defaults.
            val allVotes = arrayListOf<MelmeTraModel>()
            votes.forEach {
                val vote = MelmeTraModel(
                    vote = it.vote
                )

                allVotes.add(vote)
            }

            votesAdapter.setItems(allVotes)
            updateEmptyState()
        }

        votesAdapter.onItemClickListener = { vote ->
            ActionLambda(this, 0).invoke(vote)
        }
    }

    fun updateEmptyState() {
        // On page 1 with three argument votes the empty views are hidden. On page 0 with no
        // argument votes they stay visible even after cards load.
        if (votes.isEmpty()) {
            ViewUtils.setVisible(binding.emptyView, true)
            ViewUtils.setVisible(binding.emptyText, true)
        } else {
            ViewUtils.setVisible(binding.emptyView, false)
            ViewUtils.setVisible(binding.emptyText, false)
        }
    }
}
