/*
 * Shows the voting screen. Cards are requested in onCreate, and the view model's state and event
 * LiveData are rendered by two VoteStateObserver instances: kind 0 handles state and kind 1
 * handles config mode. Item clicks go to VoteActionHandler kind 0, the dialog button to kind 1 and
 * the account button to kind 2. Both observers write into this fragment's binding, adapter,
 * arguments and voteId.
 */
package app.vote2

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.AuthRepository
import app.state2.BaseUiState
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.shop.ViewModelInitializer
import app.ui.BaseFragment
import app.ui.PhotoLoader
import app.ui.SpacingItemDecoration3
import app.ui3.StatusBarUtils
import app.ui3.viewBinding
import app.melmetra.MelmeTraAdapter
import com.bumptech.glide.Glide
import com.weltevik.managetogether.R
import com.weltevik.managetogether.databinding.FragmentMelmeTraBinding

class MelmeTraFragment : BaseFragment<BaseUiState>() {
    override fun getLayoutId(): Int = R.layout.fragment_melme_tra
    private var selectedIndex: Int? = null
    /**
     * Assigned in onViewCreated. VoteStateObserver calls setItems on it, so no value may reach
     * that observer before the view exists.
     */
    lateinit var votesAdapter: MelmeTraAdapter

    /**
     * Set by VoteStateObserver from the "arg_type_vote_id" argument on each VotesLoaded, then
     * compared to each active vote's voting_id as a string.
     */
    var voteId: String? = null

    /** The vote type whose tab is selected ("arg_type_vote"), read from the arguments once. */
    var voteType: Int? = null

    val viewModel: AuthRepository by viewModel()

    val binding by viewBinding(FragmentMelmeTraBinding::bind)

    private val stateObserver = VoteStateObserver(this, 0)

    private val eventObserver = VoteStateObserver(this, 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts once per fragment instance, not once per view. LiveData hands its latest
        // value to the observers attached later in onViewCreated.
        viewModel.runIfConnected { viewModel.loadVotingCards() }
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setFragmentLightStatusBarIcons(this, true)
        StatusBarUtils.setFragmentStatusBarColor(this, R.color.red)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewCompat.requestApplyInsets(binding.coordinator)
        ViewCompat.requestApplyInsets(binding.appBar)

        val glide = Glide.with(requireContext())

        votesAdapter = MelmeTraAdapter(glide)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@MelmeTraFragment.requireContext(), LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
            adapter = votesAdapter

            // getDimension returns pixels as a float and toInt truncates, so 31.5 becomes 31.
            val size = resources.getDimension(R.dimen._12sdp).toInt()
            addItemDecoration(SpacingItemDecoration3(size))
        }

        votesAdapter.onItemClickListener = VoteActionHandler(this, 0)

        PhotoLoader.setOnClickAction(binding.dialogButton, VoteActionHandler(this, 1))

        PhotoLoader.setOnClickAction(binding.accountButton, VoteActionHandler(this, 2))

        viewModel.stateLiveData.observe(viewLifecycleOwner, stateObserver)
        viewModel.liveData.observe(viewLifecycleOwner, eventObserver)
    }
}
