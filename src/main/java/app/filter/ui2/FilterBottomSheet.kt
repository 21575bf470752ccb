/*
 * Shows a bottom sheet of filter options for one mode, read from the "filter_state" argument, and
 * keeps the user's picks in a local SelectedFilters until accept. On view creation it seeds that
 * copy from the activity-scoped view model's appliedFilters, sets up the adapter, title and
 * listeners, and then observes displayedItems, whose handler fills the adapter. Row taps go
 * through applyFilterItem into selectedFilters, and the accept handler copies them back into
 * appliedFilters and posts a "filter_accept" result. Mode numbers are shared with
 * FilterSheetHandler, so a new mode needs a branch in initializeFilters, applyFilterItem and both
 * of the handler's when blocks.
 */
package app.filter.ui2

import app.ui3.createAnimation
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.DialogShowListener
import app.valbetra.FilterAdapter
import app.valbetra.FilterViewModel
import app.ui.DividerDecoration
import app.ui.PhotoLoader
import app.ui.handlers.ClickHandler
import app.ui3.DialogHelper2
import app.ui.views.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.FilterItem
import com.weltevik.managetogether.core.models.SelectedFilters
import com.weltevik.managetogether.databinding.FragmentFilterBottomRecyclerBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Bottom sheet fragment for selecting filter options.
 */
class FilterBottomSheet : BottomSheetDialogFragment() {

    // region Properties
    private var slideAnimation: Animation? = null
    private val binding by DialogHelper2.viewBinding(this, FragmentFilterBottomRecyclerBinding::bind)

    /**
     * The view model is scoped to the host activity, so previousMode and appliedFilters outlive
     * this sheet and are shared with the activity's other fragments.
     */
    val viewModel: FilterViewModel by activityViewModel()

    private lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var filtersAdapter: FilterAdapter
    /**
     * This is the working selection of this sheet instance. It reaches appliedFilters only through
     * the accept handler, so closing the sheet discards it.
     */
    val selectedFilters = SelectedFilters()
    // endregion

    // region Lifecycle
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before super.onCreateDialog builds the dialog, so the transparent
        // bottom sheet theme applies to it.
        setStyle(STYLE_NORMAL, R.style.BottomSheetTransparent)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_filter_bottom_recycler, container, false)

    override fun onDestroyView() {
        // The running slide animation is cancelled before the view is torn down, so it does not
        // keep animating a destroyed view.
        slideAnimation?.cancel()
        super.onDestroyView()
    }
    // endregion

    // region Initialization
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Get mode from arguments
        arguments?.let {
            // A missing key gives -1, which matches no mode branch. With no arguments at all,
            // previousMode keeps whatever the shared view model last held.
            viewModel.previousMode = it.getInt("filter_state", -1)
        }

        slideAnimation = createAnimation()
        binding.contentLayout.startAnimation(slideAnimation)

        viewModel.onFilterClicked(viewModel.previousMode)
        // The adapter must exist before initializeFilters sets multiSelect and before the
        // displayedItems observer, which reads filtersAdapter, is registered.
        filtersAdapter = FilterAdapter(requireContext())
        linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.apply {
            layoutManager = linearLayoutManager
            adapter = filtersAdapter
            addItemDecoration(DividerDecoration(context))
        }

        // The order matters. Selection seeding and adapter mode come first, then the click
        // listener, and observation starts last, so the first list delivery finds everything set
        // up.
        initializeFilters()
        setupUIForMode()
        initializeListeners()
    }

    private fun initializeFilters() {
        // The applied values for the current mode are copied in, so accepting without any tap
        // keeps the prior choice. Modes with no branch here (7, 9, 10, 14 or -1) start with an
        // untouched SelectedFilters.
        when (viewModel.previousMode) {
            1 -> {
                selectedFilters.year = viewModel.appliedFilters.year
                selectedFilters.yearName = viewModel.appliedFilters.yearName
            }
            2 -> {
                selectedFilters.catId = viewModel.appliedFilters.catId
                selectedFilters.catName = viewModel.appliedFilters.catName
            }
            3 -> {
                selectedFilters.themeId = viewModel.appliedFilters.themeId
                selectedFilters.themeName = viewModel.appliedFilters.themeName
            }
            4 -> {
                selectedFilters.typeId = viewModel.appliedFilters.typeId
                selectedFilters.typeName = viewModel.appliedFilters.typeName
            }
            5 -> {
                selectedFilters.periodId = viewModel.appliedFilters.periodId
                selectedFilters.periodName = viewModel.appliedFilters.periodName
                selectedFilters.periodStart = viewModel.appliedFilters.periodStart
                selectedFilters.periodEnd = viewModel.appliedFilters.periodEnd
            }
            6 -> {
                selectedFilters.openDataDistrictId = viewModel.appliedFilters.openDataDistrictId
                selectedFilters.openDataDistrictName = viewModel.appliedFilters.openDataDistrictName
            }
            12 -> {
                selectedFilters.paidId = viewModel.appliedFilters.paidId
                selectedFilters.paidName = viewModel.appliedFilters.paidName
            }
            8 -> {
                selectedFilters.openDataSubCategoryIdList = viewModel.appliedFilters.openDataSubCategoryIdList
                selectedFilters.openDataSubCategoryNameList = viewModel.appliedFilters.openDataSubCategoryNameList
            }
            11 -> {
                selectedFilters.areaId = viewModel.appliedFilters.areaId
                selectedFilters.areaName = viewModel.appliedFilters.areaName
            }
            16 -> {
                selectedFilters.pushkinId = viewModel.appliedFilters.pushkinId
                selectedFilters.pushkinName = viewModel.appliedFilters.pushkinName
            }
            13 -> {
                selectedFilters.eventsCatIdList = viewModel.appliedFilters.eventsCatIdList
                selectedFilters.eventsCatNameList = viewModel.appliedFilters.eventsCatNameList
            }
            15 -> {
                selectedFilters.ecoInventoryItemIds = viewModel.appliedFilters.ecoInventoryItemIds
                selectedFilters.ecoInventoryItemNames = viewModel.appliedFilters.ecoInventoryItemNames
            }
        }

        // multiSelect is false only for modes 8, 13 and 15, the modes whose selections are stored
        // as lists. Every other mode, including -1, gets true.
        filtersAdapter.multiSelect = viewModel.previousMode !in listOf(8, 13, 15)
    }

    private fun setupUIForMode() {
        // Mode 5 gets the period title; every other mode gets the categories title.
        binding.titleText.text = if (viewModel.previousMode == 5) getString(R.string.select_period)
            else getString(R.string.select_available_categories)

        // Adapter row clicks report the tapped item and the adapter's current selection count.
        filtersAdapter.clickListener = { item, selectionCount ->
            applyFilterItem(item, selectionCount)
        }
    }

    private fun initializeListeners() {
        // Both observers are tied to viewLifecycleOwner, so they stop at onDestroyView. Handler
        // kind 0 rebuilds the adapter list from the view model.
        viewModel.displayedItems.observe(viewLifecycleOwner, FilterSheetHandler(this, 0))
        // ChangeObserver kind 0 takes no action, so stateLiveData emissions change nothing on this
        // sheet.
        viewModel.stateLiveData.observe(viewLifecycleOwner, filterStateObserver)

        // Kind 1 writes selectedFilters into appliedFilters, posts the result and dismisses.
        PhotoLoader.setOnClickAction(binding.acceptButton, FilterSheetHandler(this, 1))

        // Kind 2 only dismisses, so unaccepted taps are dropped.
        PhotoLoader.setOnClickAction(binding.closeButton, FilterSheetHandler(this, 2))

        binding.selectAllButton.setOnClickListener(ClickHandler(this, 7))
        dialog?.setOnShowListener(DialogShowListener(binding.recyclerView, 1))

        // Select all is hidden for the period mode, matching the period title set in
        // setupUIForMode.
        ViewUtils.setVisible(binding.selectAllButton, viewModel.previousMode != 5, false)
    }

    /**
     * When multiSelect is true, the icon is always the close drawable and it is selected only at
     * zero selections. Otherwise there are three cases. With 5 items, a count of 0 shows an
     * unselected close icon, 5 shows a selected close icon, and 3 shows the clear icon with the
     * previous selected state left as it was. An empty item list always takes the zero branch.
     */
    fun updateIcons(selectionCount: Int) {
        if (filtersAdapter.multiSelect) {
            binding.selectAllIcon.setImageDrawable(DialogHelper2.getDrawable(this, R.drawable.ic_close_button))
            binding.selectAllIcon.isSelected = selectionCount == 0
            binding.selectAllText.isSelected = selectionCount == 0
        } else {
            if (selectionCount == 0) {
                binding.selectAllIcon.setImageDrawable(DialogHelper2.getDrawable(this, R.drawable.ic_close_button))
                binding.selectAllIcon.isSelected = false
                binding.selectAllText.isSelected = false
            } else if (selectionCount == filtersAdapter.items.size) {
                binding.selectAllIcon.setImageDrawable(DialogHelper2.getDrawable(this, R.drawable.ic_close_button))
                binding.selectAllIcon.isSelected = true
                binding.selectAllText.isSelected = true
            } else binding.selectAllIcon.setImageDrawable(DialogHelper2.getDrawable(this, R.drawable.ic_filter_clear))
        }
    }
    // endregion

    /** A tapped filter row, as the adapter's click listener reports it. */
    fun onFilterSelected(item: FilterItem, selectionCount: Int) = applyFilterItem(item, selectionCount)

    // region UI Updates
    private fun applyFilterItem(item: FilterItem, selectionCount: Int) {
        // The icons are refreshed first, from the count the adapter passed, before the selection
        // is stored.
        updateIcons(selectionCount)

        // Single-value modes store the tapped item, with a null name saved as "". Modes 8, 13 and
        // 15 ignore item and rebuild both lists from the adapter's whole current selection. A mode
        // with no branch records nothing.
        when (viewModel.previousMode) {
            1 -> {
                selectedFilters.year = item.id
                selectedFilters.yearName = item.name ?: ""
            }
            2 -> {
                selectedFilters.catId = item.id
                selectedFilters.catName = item.name ?: ""
            }
            3 -> {
                selectedFilters.themeId = item.id
                selectedFilters.themeName = item.name ?: ""
            }
            4 -> {
                selectedFilters.typeId = item.id
                selectedFilters.typeName = item.name ?: ""
            }
            5 -> {
                selectedFilters.periodId = item.id
                selectedFilters.periodName = item.name ?: ""
                // Period start and end come from the item, so accepting mode 5 also carries its
                // range into appliedFilters.
                selectedFilters.periodStart = item.periodStart
                selectedFilters.periodEnd = item.periodEnd
            }
            6 -> {
                selectedFilters.openDataDistrictId = item.id
                selectedFilters.openDataDistrictName = item.name ?: ""
            }
            12 -> {
                selectedFilters.paidId = item.id
                selectedFilters.paidName = item.name ?: ""
            }
            8 -> {
                selectedFilters.openDataSubCategoryIdList = filtersAdapter.selectedFilters.map { it.id }
                selectedFilters.openDataSubCategoryNameList = filtersAdapter.selectedFilters.map { it.name ?: "" }
            }
            11 -> {
                selectedFilters.areaId = item.id
                selectedFilters.areaName = item.name ?: ""
            }
            16 -> {
                selectedFilters.pushkinId = item.id
                selectedFilters.pushkinName = item.name ?: ""
            }
            13 -> {
                selectedFilters.eventsCatIdList = filtersAdapter.selectedFilters.map { it.id }
                selectedFilters.eventsCatNameList = filtersAdapter.selectedFilters.map { it.name ?: "" }
            }
            15 -> {
                selectedFilters.ecoInventoryItemIds = filtersAdapter.selectedFilters.map { it.id }
                selectedFilters.ecoInventoryItemNames = filtersAdapter.selectedFilters.map { it.name ?: "" }
            }
        }
    }
    // endregion

    private val filterStateObserver = ChangeObserver(this, 0)

    companion object Companion {
    }
}
