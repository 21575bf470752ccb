/*
 * Shows a project direction screen whose content depends on the active stage of a
 * DirectionResponse. onActivityCreated reads the fragment arguments: a non-empty direction id
 * starts loadDirection, a serialized IdeaCard is turned straight into a results view, and neither
 * clears the router. applyStage reveals one section (ideas, expert cost, group votes or results)
 * and wires its adapters, observers and listeners from the response. stageType and
 * directionResponse keep the last applied response so onStart can apply it again.
 * ImageSizeListener sizes the results image once it has been laid out.
 */
package app.direction

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentIdeaDirectionBinding
import app.dates.DatesViewModel
import app.dates.DirectionEvent
import app.filter.ui2.FilterCheckListener
import galdavia.organization.ViewModelProviderLambda
import app.pointshistory.ViewModelFactoryProvider
import app.ui.BaseFragment
import app.ui.setOnClickAction
import app.ui.holders.IdeaVoteAdapter
import app.ui.holders.ProjectResultAdapter
import app.ui3.DialogHelper2
import app.ui.views.ViewUtils
import app.vote.ui.ComponentSupplier
import com.bumptech.glide.Glide
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.DirectionResponse
import com.weltevik.managetogether.core.models.IdeaCard

class DirectionFragment : BaseFragment<DirectionEvent>() {

    private val layoutId = R.layout.fragment_idea_direction

    /**
     * Built on first access without synchronization, so it must only be read from the main thread;
     * the cast throws ClassCastException if the provider returns another view model type.
     */
    val directionViewModel: DatesViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelFactoryProvider(this, ViewModelProviderLambda(this, 5), 26).invoke() as DatesViewModel }

    val binding: FragmentIdeaDirectionBinding by DialogHelper2.viewBinding(this, DirectionBindingFactory.BINDING_FACTORY)

    /**
     * These lateinit fields throw UninitializedPropertyAccessException if read first: the adapters
     * until the matching applyStage branch has run, and directionId until onActivityCreated has
     * found arguments.
     */
    lateinit var ideasAdapter: DirectionIdeaAdapter
    lateinit var ideasVoteAdapter: IdeaVoteAdapter
    lateinit var directionId: String
    /**
     * Written by applyStage and read by onStart to replay the last stage.
     */
    var stageType: String? = null
    var directionResponse: DirectionResponse? = null
    /**
     * Held as fields so repeated applyStage calls pass the same observer objects to observe rather
     * than new ones.
     */
    private val dataListObserver = DirectionObserver(this, 0)
    private val projectResultObserver = DirectionObserver(this, 1)
    private val ideasObserver = DirectionObserver(this, 2)
    private val votesObserver = DirectionObserver(this, 3)
    private val stageObserver = DirectionObserver(this, 4)
    private val stageDataObserver = DirectionObserver(this, 5)
    private val loadingObserver = DirectionObserver(this, 6)

    /** The screen's view model, as the router calls name it. */
    val viewModel: DatesViewModel
        /**
         * The JVM name keeps this getter from clashing with getViewModel() below, just as
         * directionViewModelOf avoids clashing with the property getter of directionViewModel.
         */
        @JvmName("routerViewModel") get() = directionViewModel

    @JvmName("directionViewModelOf")
    fun getDirectionViewModel() = directionViewModel

    fun getViewModel() = directionViewModel

    fun getIdeaBinding() = binding

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * The stage and response are stored before branching, so onStart can replay even a response
     * that hit the results or else branch. A null active stage or unknown type falls to else and
     * clears the router.
     */
    fun applyStage(response: DirectionResponse) {
        val stageType = response.project.activeStage?.stageType
        this.stageType = stageType
        directionResponse = response

        when (stageType) {
            "idea" -> {
                binding.stageTitle.text = response.project.activeStage?.stageShortName
                ViewUtils.setVisible(binding.ideasSection.ideasContainer, true, false)

                directionViewModel.loadDirectionIdeas()
                directionViewModel.dataList.observe(viewLifecycleOwner, ideasObserver)
                directionViewModel.emptySubject.observe(viewLifecycleOwner, stageObserver)

                // The header is added before the ideas adapter, so the project header is the first
                // row and scrolls with the ideas.
                val headerAdapter = DirectionHeaderAdapter(requireContext(), response.project)
                ideasAdapter = DirectionIdeaAdapter(requireContext())
                val concatAdapter = ConcatAdapter()
                concatAdapter.addAdapter(headerAdapter)
                concatAdapter.addAdapter(ideasAdapter)
                binding.ideasSection.ideasList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                binding.ideasSection.ideasList.adapter = concatAdapter

                headerAdapter.clickListener = DirectionClickAction(this, 1)
                headerAdapter.actionSupplier = ComponentSupplier(this, 12)
                ideasAdapter.clickListener = DirectionStageClickListener(this, 1)
            }
            "expert_cost" -> {
                binding.stageTitle.text = response.project.activeStage?.stageShortName
                ViewUtils.setVisible(binding.expertSection.expertContainer, true, false)

                directionViewModel.loadDirectionIdeas()
                directionViewModel.dataList.observe(viewLifecycleOwner, ideasObserver)
                directionViewModel.emptySubject.observe(viewLifecycleOwner, stageObserver)

                // Unlike the idea stage there is no header here, and the click listener is built
                // with index 0 instead of 1.
                ideasAdapter = DirectionIdeaAdapter(requireContext())
                binding.expertSection.expertList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                binding.expertSection.expertList.adapter = ideasAdapter

                ideasAdapter.clickListener = DirectionStageClickListener(this, 0)
            }
            "group" -> {
                binding.stageTitle.text = response.project.activeStage?.stageShortName
                ViewUtils.setVisible(binding.votesSection.votesScroll, true, false)

                // Needs directionId, which onActivityCreated has set by then.
                directionViewModel.loadGroupIdeas(directionId)
                directionViewModel.errorSubject.observe(viewLifecycleOwner, votesObserver)
                directionViewModel.emptySubject.observe(viewLifecycleOwner, stageDataObserver)

                val color = response.project.projectView
                // The first matching state wins: checked radios take the project color, unchecked
                // ones are transparent. Color.parseColor throws if projectColor is null or not a
                // valid color string.
                val colorStates = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked))
                val colors = intArrayOf(Color.parseColor(color?.projectColor), Color.TRANSPARENT)

                binding.votesSection.votesRadioFirst.backgroundTintList = ColorStateList(colorStates, colors)
                binding.votesSection.votesRadioSecond.backgroundTintList = ColorStateList(colorStates, colors)

                binding.votesSection.votesRadioGroup.setOnCheckedChangeListener(FilterCheckListener(this, 1))

                ideasVoteAdapter = IdeaVoteAdapter(requireContext(), Color.parseColor(response.project.projectView?.projectColor))
                binding.votesSection.votesList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                binding.votesSection.votesList.adapter = ideasVoteAdapter

                ideasVoteAdapter.clickListener = DirectionClickAction(this, 0)
            }
            "realise", "results" -> {
                showResults(response)
            }
            else -> viewModel.clearRouter()
        }
    }

    /**
     * Reached from applyStage for the realise and results stages, and directly from
     * onActivityCreated for an IdeaCard argument.
     */
    fun showResults(response: DirectionResponse) {
        binding.stageTitle.text = response.project.activeStage?.stageShortName
        ViewUtils.setVisible(binding.resultsSection.resultsScroll, true, false)

        val imageView = binding.resultsSection.resultsImage
        // The listener waits for layout because the image width is still zero before then.
        imageView.viewTreeObserver.addOnGlobalLayoutListener(ImageSizeListener(imageView, this))

        // Image and title are only set when both projectResults and its mobile part are non-null;
        // otherwise they keep their layout defaults.
        response.project.projectResults?.let { it ->
            it.mobile?.let { mobile ->
                Glide.with(requireContext())
                    .load(mobile.projectPic)
                    .into(binding.resultsSection.resultsImage)

                binding.resultsSection.resultsTitle.text = mobile.projectResultText
            }
        }
        // Flag 0 is the legacy HTML mode, which separates block elements with blank lines.
        binding.resultsSection.resultsText.text = Html.fromHtml(response.project.projectDescr.toString(), 0, null, null)
        binding.resultsSection.resultsCard.setCardBackgroundColor(Color.parseColor(response.project.projectView?.projectColor))

        // The stage list is only built when stages is non-null and non-empty.
        val list = response.stages
        list?.let { it ->
            if (it.isNotEmpty()) {
                val activeId = response.project.activeStage?.stageId
                val adapter = ProjectResultAdapter(requireContext())
                binding.resultsSection.resultsList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                binding.resultsSection.resultsList.adapter = adapter

                adapter.items.clear()
                adapter.items.addAll(it)
                // For stage ids a, b, c with b active this gives 1; with no match it gives -1.
                adapter.selectedIndex = it.indexOfFirst { it.stageId == activeId }
                // Items were changed on the list directly, so the adapter has to be told to
                // rebind.
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * A non-empty direction id takes precedence over an IdeaCard argument; with neither, the
     * router is cleared.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        arguments?.let {
            directionId = it.getString(KEY_DIRECTION_ID).orEmpty()
            if (directionId.isNotEmpty())
                directionViewModel.loadDirection(directionId)
            else if (it.getSerializable(KEY_IDEA_CARD) != null) {
                // Read again and cast only after the null check; projectId must be set before
                // loadGroupSounds.
                val card = it.getSerializable(KEY_IDEA_CARD) as IdeaCard
                val response = DirectionResponse(card)
                showResults(response)
                directionViewModel.projectId = response.project.projectId
                directionViewModel.loadGroupSounds()
            } else viewModel.clearRouter()
        }

        binding.primaryButton.setOnClickAction(DirectionClickAction(this, 3))
        binding.secondaryButton.setOnClickAction(DirectionClickAction(this, 4))

        directionViewModel.dataListLiveData.observe(viewLifecycleOwner, dataListObserver)
        directionViewModel.loadingSubject.observe(viewLifecycleOwner, projectResultObserver)
        directionViewModel.retrySubject.observe(viewLifecycleOwner, loadingObserver)
    }

    /**
     * Replays the last stage on every start after one was applied, recreating adapters and
     * re-registering observers; a response with a null stage type is not replayed.
     */
    override fun onStart() {
        super.onStart()
        stageType?.let {
            directionResponse?.let { applyStage(it) }
        }
    }

    companion object {

        /**
         * Argument keys under which callers pass the direction id and the idea card.
         */
        private const val KEY_DIRECTION_ID = "tag_direction_id"
        private const val KEY_IDEA_CARD = "tag_idea_card"
    }
}
