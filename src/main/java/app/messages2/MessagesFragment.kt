/*
 * Shows messages in pages, one page per status, with a row of status chips, previous and next
 * arrow buttons, a title and a filter icon. On activity creation it reads the starting status and
 * the mode from the arguments, builds both adapters over one shared statuses list, and wires up
 * the pager, buttons and observers. Each page change, by swipe or by arrow, maps the position
 * through pager1 to a status index and writes it into the view model's selected filters. Messages
 * are then loaded if pager1 reports no values for that page, and filters returned from the filter
 * screen replace the current ones and trigger a reload.
 */
package app.messages2

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import app.binding.ActivityMessagesBinding
import app.ui.MessagesUiState
import app.ui.setOnClickAction
import app.ui3.viewBinding
import com.weltevik.managetogether.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.BaseFragment
import app.ui3.StatusBarUtils
import com.weltevik.managetogether.core.models.FilterItem
import com.weltevik.managetogether.core.models.SelectedFilters
import presentation.filter.FilterAdapter

class MessagesFragment : BaseFragment<MessagesUiState>() {
    override fun getLayoutId(): Int = R.layout.fragment_outgoing_messages2
    /**
     * Current status index: it starts from the "state" argument and is afterwards taken from
     * pager1 for the page being shown.
     */
    private var state = 0
    private  var subscribed = false
    /**
     * True when the pager could not be moved to the requested page at setup, so the move must be
     * retried once statuses arrive.
     */
    private var pending = false

    val binding by viewBinding(ActivityMessagesBinding::bind)
    private val viewModel by viewModel<FilterViewModel>()
    private var messageAdapter: FilterAdapter? = null

    private val pager1 by shared<MessageListViewModel>()
    private var pagerAdapter: StatusPagerAdapter? = null
    /**
     * This one list is shared by reference with both adapters, so it is changed in place and both
     * adapters are then notified.
     */
    private val statuses = arrayListOf<FilterItem>()

    // Keeps the arrow buttons and the selected status in step with the pager
    private val pageListener= object : OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }
        override fun onPageSelected(position: Int) {
            // The three branches differ only in which arrow is enabled: the first page disables
            // previous and the last page disables next. With a single status, position 0 takes the
            // first branch, so next stays enabled.
            if (position == 0) {
                binding.nextButton.isEnabled = true
                binding.previousButton.isEnabled = false
                state = pager1.getState(position)
                viewModel.selectedFilters.statusPos = state
                if (!pager1.hasValues(position)) {
                    loadMessages()
                }
            } else if (position == statuses.size - 1) {
                binding.nextButton.isEnabled = false
                binding.previousButton.isEnabled = true
                state = pager1.getState(position)
                viewModel.selectedFilters.statusPos = state
                if (!pager1.hasValues(position)) {
                    loadMessages()
                }
            } else {
                binding.nextButton.isEnabled = true
                binding.previousButton.isEnabled = true
                state = pager1.getState(position)
                viewModel.selectedFilters.statusPos = state
                if (!pager1.hasValues(position)) {
                    loadMessages()
                }
            }
        }
        override fun onPageScrollStateChanged(state: Int) {

        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtils.setFragmentEdgeToEdge(this, false)
        arguments?.let {
            // A missing "state" falls back to 0, the first page, and a missing "subs" falls back
            // to false.
            state = it.getInt("state", 0)
            subscribed = it.getBoolean("subs")
            viewModel.selectedFilters.statusPos = state
        }

        messageAdapter = FilterAdapter(
            requireContext(),
            { _, _ ->

            },
            subscribed,
            statuses
        )
        binding.recyclerView.adapter = messageAdapter

        pagerAdapter = StatusPagerAdapter(requireContext(), subscribed, childFragmentManager, statuses)
        binding.pager.adapter = pagerAdapter
        binding.pager.currentItem = state
        // While statuses is still empty the pager has no pages, so a nonzero state cannot be
        // reached; comparing afterwards records that the jump has to be repeated.
        pending = binding.pager.currentItem != state
        // The listener is attached only after the initial jump, so setting currentItem here does
        // not run onPageSelected and overwrite state.
        binding.pager.addOnPageChangeListener(pageListener)

        if (subscribed) {
            binding.titleView.text = getString(R.string.request)
        }
        else
            binding.titleView.text = getString(R.string.profile_menu_messages)

        binding.nextButton.setOnClickAction {
            binding.pager.currentItem = binding.pager.currentItem +1
            // The index is read back after being set because ViewPager keeps currentItem within
            // its page range, so the status of the page actually shown is used.
            state = pager1.getState(binding.pager.currentItem )
            viewModel.selectedFilters.statusPos = state
            if (!pager1.hasValues(binding.pager.currentItem )) {
                loadMessages()
            }
        }
        binding.previousButton.setOnClickAction {
            binding.pager.currentItem = binding.pager.currentItem -1
            state = pager1.getState(binding.pager.currentItem)
            viewModel.selectedFilters.statusPos = state
            if (!pager1.hasValues(binding.pager.currentItem)) {
                loadMessages()
            }
        }

        viewModel.loadCategories()
        loadMessages()
        // The statuses loaded are the pages of the pager and the chips of the status row.
        viewModel.statuses.observe(viewLifecycleOwner) { items ->
            if (items == statuses) return@observe
            statuses.clear()
            statuses.addAll(items)
            messageAdapter?.notifyDataSetChanged()
            pagerAdapter?.notifyDataSetChanged()
            // Repeats the deferred jump once pages exist. The listener is removed around it, so
            // the jump neither reloads messages nor replaces state with pager1's value.
            if (pending && statuses.isNotEmpty()) {
                pending = false
                binding.pager.removeOnPageChangeListener(pageListener)
                binding.pager.currentItem = state
                binding.pager.addOnPageChangeListener(pageListener)
            }
        }
        viewModel.filterHolder.observe(
            viewLifecycleOwner,
        ) { filterHolder -> filterHolder as? MessageFilterData ?: return@observe
            viewModel.categoryList = filterHolder.categoryList
            viewModel.groupList = filterHolder.groupList
            viewModel.types = filterHolder.typeArray
        }

        binding.imageView.setOnClickAction {
            // Sends the current selected filters, including statusPos, to the filter screen, whose
            // result comes back through the "filter.data" listener.
            val action = MessagesFragmentDirections.actionMessagesFragmentToFilterFragment(
                viewModel.selectedFilters
            )
            findNavController().navigate(action)
        }
    }

    private fun loadMessages(){
        // The mode string is "follow" when subscribed and "my" otherwise, and the completion
        // callback is empty.
        viewModel.loadMessages(if (subscribed) "follow" else "my") {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        parentFragmentManager.setFragmentResultListener("filter.data", viewLifecycleOwner
        ) { _, resultBundle ->
            val selectedFilters = resultBundle.getSerializable("selected_filters") as SelectedFilters?
            viewModel.selectedFilters = selectedFilters ?: SelectedFilters()
            updateFilterIcon()
            loadMessages()
        }

    }

    override fun onResume() {
        super.onResume()
        updateFilterIcon()
    }

    private fun updateFilterIcon() {
        // ic_filter2 marks that some filter is active and ic_filter that nothing is filtered.
        if (!viewModel.selectedFilters.isUnfiltered)
            binding.imageView.setImageResource(R.drawable.ic_filter2)
        else
            binding.imageView.setImageResource(R.drawable.ic_filter)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.selectedFilters = SelectedFilters()
    }

    override fun onStart() {
        super.onStart()
        StatusBarUtils.setFragmentLightStatusBarIcons(this, true)
        StatusBarUtils.setFragmentStatusBarColor(this, R.color.grey)
    }
}
