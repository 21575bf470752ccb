/*
 * Shows one vote's details: a status line, an action button, an end date and three vertical lists.
 * On creation it binds the VoteCard from its arguments at once and asks VoteViewModel to load the
 * full vote. It then wires the lists and buttons and observes the view model's state and event
 * LiveData. bindCard maps the card's status and voting flags onto the status text, button text and
 * button enabled state, and can run again for a newer card.
 */
package app.vote

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentVoteDetailsBinding
import app.photos.FilesAdapter
import app.photos.PeopleAdapter
import app.photos.PresentAdapter
import app.ui.BaseFragment
import app.ui.SpacingItemDecoration as DetailsDecoration
import app.repository.SessionStorage
import app.ui.RequestFactory
import app.ui.setOnClickAction as setClickListener
import app.ui3.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.VoteCard
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class VoteDetailsFragment : BaseFragment<VoteDetailsState>() {

    /**
     * Set only from the "vote_card_arg" argument; it stays null when that argument is absent, and
     * then nothing is loaded or bound.
     */
    var voteCard: VoteCard? = null
    lateinit var peopleAdapter: PeopleAdapter
    lateinit var presentAdapter: PresentAdapter
    lateinit var filesAdapter: FilesAdapter
    lateinit var glide: RequestManager
    var count = 0

    override fun getLayoutId(): Int = R.layout.fragment_vote_details

    val viewModel: VoteViewModel by viewModel()
    private val rxBus: RequestFactory by inject()
    val sessionStorage: Lazy<SessionStorage> = inject()

    val binding by viewBinding(FragmentVoteDetailsBinding::bind)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Binding the card from the arguments right away lets the header show before the network
        // reply arrives.
        arguments?.let {
            voteCard = it.getParcelable<VoteCard>("vote_card_arg")
            voteCard?.let { voteCard ->
                viewModel.loadVote(voteCard.id)
                bindCard(voteCard)
            }
        }
        glide = Glide.with(requireContext())
        peopleAdapter = PeopleAdapter(requireContext(), glide)
        // All three lists use the same vertical layout and a spacing decoration sized from
        // view_margin_medium, so a spacing change has to be made in each of the three places.
        binding.peopleList.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = peopleAdapter
            addItemDecoration(
                DetailsDecoration(resources.getDimension(R.dimen.view_margin_medium).toInt())
            )
        }
        presentAdapter = PresentAdapter()
        binding.presentList.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = presentAdapter
            addItemDecoration(
                DetailsDecoration(resources.getDimension(R.dimen.view_margin_medium).toInt())
            )
        }
        presentAdapter.listBinder = null
        val context = requireContext()
        filesAdapter = FilesAdapter()
        val checkIcon = ContextCompat.getDrawable(context, R.drawable.ic_confirmed)
        val downloadIcon = ContextCompat.getDrawable(context, R.drawable.ic_download_check)
        val problemIcon = ContextCompat.getDrawable(context, R.drawable.ic_presents_problem)
        binding.filesList.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = filesAdapter
            addItemDecoration(
                DetailsDecoration(resources.getDimension(R.dimen.view_margin_medium).toInt())
            )
        }
        filesAdapter.onLinkClick = null

        binding.backButton.setClickListener {
            requireActivity().onBackPressed()
        }
        binding.optionsButton.setClickListener { }
        binding.actionButton.setClickListener {
            // Only visible questions are submitted: hidden ones are dropped while the user has not
            // voted yet. The handler asks a logged-out or unverified user to log in first.
            VoteDetailsClickHandler(this, 2).invoke(it)
        }
        // Both observers are tied to viewLifecycleOwner, so they stop receiving updates once the
        // fragment's view is destroyed.
        viewModel.stateLiveData.observe(viewLifecycleOwner, VoteDetailsObserver(this, 0))
        viewModel.eventLiveData.observe(viewLifecycleOwner, voteObserver)
    }

    private val stateObserver = Observer<Any> { state ->
        if (state is DataState) {
            state.data.voting.let { bindCard(it) }
        }
    }

    private val voteObserver = Observer<Any> { }

    fun bindCard(voteCard: VoteCard) {
        var btnStatusText: String = ""
        var linkText: String = ""
        // The button is re-enabled first because an earlier call may have disabled it; without
        // this reset, a rebind would keep the old disabled state.
        binding.actionButton.isEnabled = true
        // Statuses other than these three leave both texts empty; for example "draft" shows a
        // blank status and an enabled button with no label.
        when (voteCard.status) {
            "complete" -> {
                btnStatusText = getString(R.string.vote_status_complete)
                linkText = getString(R.string.vote_action_complete)
            }
            "future" -> {
                btnStatusText = getString(R.string.vote_status_future)
                linkText = getString(R.string.vote_action_future)
            }
            "active" -> {
                btnStatusText = getString(R.string.vote_status_active)
                linkText = when {
                    // Example: an active card with id 94 and isVoted true gets the
                    // creator-answered text and a disabled button, while id 94 not yet voted gets
                    // the creator-answer text; other ids only switch between the answered and
                    // answer texts.
                    voteCard.id == 94 && voteCard.isVoted -> {
                        binding.actionButton.isEnabled = false
                        getString(R.string.vote_action_creator_answered)
                    }
                    voteCard.id == 94 && !voteCard.isVoted -> getString(R.string.vote_action_creator_answer)
                    voteCard.isVoted -> getString(R.string.vote_action_answered)
                    else -> getString(R.string.vote_action_answer)
                }
            }
        }
        binding.statusText.text = btnStatusText
        binding.actionButton.text = linkText
        voteCard.voting_dt_end_str.let { binding.dateText.text = it }
    }
}
