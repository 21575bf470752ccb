/*
 * A bottom-sheet dialog that edits filter selections held in the activity-scoped FilterViewModel,
 * showing a different set of rows for each screen mode passed in its arguments. onCreate reads the
 * mode and the incoming SelectedFilters into viewModel.appliedFilters, adds default request params
 * and keeps a separate snapshot in viewModel.selectedFilters. updateScreenState picks the visible
 * views for the mode, starts the mode's loads through the view model and writes appliedFilters
 * into the row texts. The LiveData observers set up in onActivityCreated then fill the spinner
 * adapters as loads arrive. Apply and reset are enabled by comparing appliedFilters with that
 * snapshot and with a fresh SelectedFilters, and apply hands appliedFilters to the parent through
 * the "filter_accept" fragment result.
 */
package app.filter.ui2

import adapterdelegates.ItemAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import app.valbetra.FilterViewModel
import app.filter.adapter.filterValueDelegate
import app.filter.adapter.statusFilterDelegate
import app.filter.data.FilterHelper
import app.filter.ui.FilterPredicate
import app.map.FilterMapRepository
import app.ui.setOnClickAction
import app.cabinet.YearSelectionAdapter
import app.messages2.IntClickHandler
import app.ui.views.ViewUtils
import app.ui3.DialogHelper
import app.utils.openBottomExitAnimation
import app.ui3.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.FilterItem
import com.weltevik.managetogether.core.models.FilterMessagesItem
import com.weltevik.managetogether.core.models.SelectedFilters
import com.weltevik.managetogether.databinding.FragmentFilterBottomMainBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ui.searchevents.SearchCallbackHandler

/**
 * Keeps only adapters, chip groups and listeners itself; the filter state it edits lives in the
 * shared view model, so it is read and written through viewModel.appliedFilters everywhere below.
 */
class FilterFragment : BottomSheetDialogFragment() {

    /**
     * Scoped to the host activity through Koin, so currentMode, appliedFilters and the LiveData
     * values stay in one instance shared with the activity and outlast this sheet.
     */
    val viewModel: FilterViewModel by activityViewModel()
    /**
     * Binds FragmentFilterBottomMainBinding to the view that onCreateView inflates from
     * fragment_filter_bottom_main.
     */
    val binding by viewBinding(FragmentFilterBottomMainBinding::bind)
    /**
     * Started on contentLayout in onViewCreated and kept here so onDestroyView can cancel it.
     */
    private var exitAnimation: Animation? = null
    lateinit var filterHelper: FilterHelper
    private lateinit var filterRepository: FilterMapRepository
    /**
     * Reassigned by mode: the status spinner's adapter in modes 50 and 70 (setupStatusSpinner),
     * the type spinner's adapter in mode 60, and a separate instance in mode 80. The
     * resetLiveData, statusItems, refreshLiveData and pairLiveData observers all write into
     * whichever instance is current, and each does nothing while it is null.
     */
    private var statusAdapter: ArrayAdapter<Any>? = null
    /**
     * Created only in mode 60, for ownerSpinner; in every other mode it stays null, so the
     * secondaryItems and pairLiveData observers and resetSelection leave it alone through the safe
     * calls.
     */
    private var secondaryAdapter: FilterDropDownAdapter? = null
    private var defaultItem: FilterMessagesItem? = null
    /**
     * Read by the selectedDate observer, which does nothing while this is null.
     */
    private var selectedItem: FilterMessagesItem? = null
    private var unusedItem: FilterMessagesItem? = null
    // The chip groups of the message filters, kept from the last load (see FilterFragmentAction).
    var chainStatusFilter: FilterMessagesItem? = null
    var yearFilter: FilterMessagesItem? = null
    var ownerFilter: FilterMessagesItem? = null

    /**
     * Chip list for the chain status group; its single delegate routes a tap to onItemStatusClick,
     * bound to this instance when the property is initialised.
     */
    private val statusFilterAdapter: ItemAdapter = ItemAdapter(
        *arrayOf(
            statusFilterDelegate(this::onItemStatusClick),
        )
    )

    /**
     * The year and owner rows use the same filterValueDelegate but route taps to different
     * handlers, which pass different codes (8 and 7) on to SearchCallbackHandler.
     */
    private val yearFilterAdapter: ItemAdapter = ItemAdapter(
        *arrayOf(
            filterValueDelegate(this::onItemYearClick),
        )
    )
    private val ownerFilterAdapter: ItemAdapter = ItemAdapter(
        *arrayOf(
            filterValueDelegate(this::onItemTypeOwnerClick),
        )
    )

    /**
     * Each listener receives a fixed int. statusListener drives statusSpinner, typeListener drives
     * typeSpinner and ownerListener drives ownerSpinner.
     */
    // The chip rows of the message filters (chain status, year, owner) as FilterFragmentAction fills them.
    val chainStatusAdapter: ItemAdapter get() = statusFilterAdapter
    val yearAdapter: ItemAdapter get() = yearFilterAdapter
    val ownerAdapter: ItemAdapter get() = ownerFilterAdapter
    // The three chip rows as the shared click handler (SearchCallbackHandler 6/8/7) names them.
    val firstFilter: FilterMessagesItem? get() = chainStatusFilter
    val secondFilter: FilterMessagesItem? get() = yearFilter
    val thirdFilter: FilterMessagesItem? get() = ownerFilter
    /**
     * These return the same ItemAdapter instances as chainStatusAdapter, yearAdapter and
     * ownerAdapter, so a notify through either name refreshes the same list.
     */
    val firstAdapter: ItemAdapter get() = statusFilterAdapter
    val secondAdapter: ItemAdapter get() = yearFilterAdapter
    val thirdAdapter: ItemAdapter get() = ownerFilterAdapter
    /**
     * Exposes the activity-scoped viewModel under another name; it is the same instance.
     */
    val filterViewModel: FilterViewModel get() = viewModel
    /**
     * Public alias of updateScreenState. Each call repeats the mode's view model requests and, in
     * modes 50, 60, 70 and 80, builds new spinner adapters.
     */
    fun refreshState() = updateScreenState()
    // Status tabs, year rows and the filter/sub-filter spinners of the message filters.
    lateinit var tabAdapter: IntClickHandler
    lateinit var adapterPage: YearSelectionAdapter
    var filterAdapter: ArrayAdapter<String>? = null
    var subFilterAdapter: ArrayAdapter<String>? = null

    /** Re-evaluates apply and reset after a change of the message filters. */
    fun onFiltersChanged() = updateApplyButtons()

    /** No main filter chosen: the sub-filter goes back to its first entry. */
    fun resetSubFilter() {
        // The name in appliedFilters is cleared before the spinner moves, so the model and the
        // spinner's first entry agree; the false argument turns off the selection animation.
        viewModel.appliedFilters.filterName = ""
        binding.subFilterSpinner.setSelection(0, false)
    }

    /**
     * Same as resetSubFilter, for ideaFilterName and ideaSubFilterSpinner.
     */
    fun resetIdeaSubFilter() {
        viewModel.appliedFilters.ideaFilterName = ""
        binding.ideaSubFilterSpinner.setSelection(0, false)
    }

    /** Drops the selection shown in the chip rows before the reset filters are bound again. */
    fun clearFilterViews() {
        // listOfNotNull skips groups that have not been loaded yet, so an early call only clears
        // the groups that exist.
        listOfNotNull(chainStatusFilter, yearFilter, ownerFilter).forEach { f -> f.items.forEach { it.isSelected = false } }
        // All three adapters are notified even when their group is null, which costs only a rebind
        // of an empty list.
        chainStatusAdapter.notifyDataSetChanged()
        yearAdapter.notifyDataSetChanged()
        ownerAdapter.notifyDataSetChanged()
    }

    /** Shows the applied filters again, the chip rows marked from their values. */
    fun bindSelectedFilters() {
        // An item is marked when selectedValues holds its group's key with an equal value.
        // Example: with owner mapped to "all" and a group keyed "owner", only items whose value is
        // "all" are marked. A key missing from the map compares each value with null, so items
        // with a non-null value stay unmarked.
        listOfNotNull(chainStatusFilter, yearFilter, ownerFilter).forEach { f ->
            f.items.forEach { it.isSelected = viewModel.appliedFilters.selectedValues[f.key] == it.value }
        }
        // Redraws the rows and recomputes the buttons afterwards; this also reruns the mode's
        // loads inside updateScreenState.
        updateScreenState()
    }

    /**
     * Built once with this fragment and reattached each time setupStatusSpinner or the mode 60
     * branch installs a new adapter; the int each gets is handled inside
     * FilterItemSelectedListener.
     */
    private val statusListener = FilterItemSelectedListener(this, 2)
    private val typeListener = FilterItemSelectedListener(this, 1)
    private val ownerListener = FilterItemSelectedListener(this, 0)

    /**
     * Each chip tap builds a new SearchCallbackHandler and invokes it with the tapped item, then
     * recomputes the buttons.
     */
    private fun onItemStatusClick(item: FilterItem) {
        // The last argument picks the chip row; the other arguments are passed as they stand.
        SearchCallbackHandler(1, this, FilterFragment::class.java, "onItemStatusClick", "", 6).invoke(item)
        // Runs after the handler, so the apply and reset state reflects any change the handler
        // made to appliedFilters.
        updateApplyButtons()
    }

    private fun onItemYearClick(item: FilterItem) {
        SearchCallbackHandler(1, this, FilterFragment::class.java, "onItemYearClick", "", 8).invoke(item)
        updateApplyButtons()
    }

    private fun onItemTypeOwnerClick(item: FilterItem) {
        SearchCallbackHandler(1, this, FilterFragment::class.java, "onItemTypeOwnerClick", "", 7).invoke(item)
        updateApplyButtons()
    }

    /**
     * Apply is enabled while appliedFilters differs from the snapshot taken in onCreate. Reset is
     * enabled while appliedFilters differs from a fresh SelectedFilters. What counts as a
     * difference is decided by the SelectedFilters comparison methods, so a field those methods
     * ignore never enables either button.
     */
    fun updateApplyButtons() {
        // Mode 50 uses the open-data comparison; every other mode, including an unset mode of -1,
        // uses isChangedFrom.
        if (viewModel.currentMode == 50) {
            binding.applyButton.isEnabled = (viewModel.appliedFilters.isOpenDataChangedFrom(viewModel.selectedFilters))
            binding.resetButton.isEnabled = (viewModel.appliedFilters.isOpenDataChangedFrom(SelectedFilters()))
        } else {
            binding.applyButton.isEnabled =  (viewModel.appliedFilters.isChangedFrom(viewModel.selectedFilters))
            binding.resetButton.isEnabled = (viewModel.appliedFilters.isChangedFrom(SelectedFilters()))
        }
    }

    /**
     * Works in three stages. First a per-mode block sets visibility and starts loads. Then the
     * displayMode radio is synced. Finally a shared pass writes appliedFilters into the texts and
     * recomputes the buttons. It is called from onActivityCreated, reset, fragment results,
     * category loads and bindSelectedFilters, so the per-mode side effects (view model requests,
     * new adapters, listener registration) repeat on every call. A mode with no branch only runs
     * the shared pass.
     */
    fun updateScreenState() {
        when (viewModel.currentMode) {
            // Shows the place block and the period row and hides the type, owner, options, extra,
            // open data, status, paid and pushkin rows.
            10 -> {
                ViewUtils.setVisible(binding.typeTitle, false)
                ViewUtils.setVisible(binding.typeSpinner, false)
                ViewUtils.setVisible(binding.ownerTitle, false)
                ViewUtils.setVisible(binding.ownerSpinner, false)
                ViewUtils.setVisible(binding.optionsGroup, false)
                ViewUtils.setVisible(binding.optionsTitle, false)
                ViewUtils.setVisible(binding.extraTitle, false)
                ViewUtils.setVisible(binding.extraBlock, false)
                ViewUtils.setVisible(binding.placeBlock, true)
                ViewUtils.setVisible(binding.openDataCategoryTitle, false)
                ViewUtils.setVisible(binding.openDataCategoryText, false)
                ViewUtils.setVisible(binding.statusTitle, false)
                ViewUtils.setVisible(binding.statusSpinner, false)
                ViewUtils.setVisible(binding.subCategoriesTitle, false)
                ViewUtils.setVisible(binding.paidText, false)
                ViewUtils.setVisible(binding.paidTitle, false)
                ViewUtils.setVisible(binding.pushkinTitle, false)
                ViewUtils.setVisible(binding.pushkinText, false)
                ViewUtils.setVisible(binding.subCategoriesText, false)
                ViewUtils.setVisible(binding.freeSwitch, false)

                // The label is written into appliedFilters itself, not only into the text, so
                // later reads of periodName see it as well.
                if (viewModel.appliedFilters.periodName.isEmpty()) {
                    viewModel.appliedFilters.periodName = getString(R.string.filter_all)
                }
                binding.periodText.text = viewModel.appliedFilters.periodName
                // Mode 10 passes two strings to getStatusFilterObserver, whereas modes 20, 30 and
                // 40 pass one.
                viewModel.getStatusFilterObserver("my", "filters")
            }

            // Same rows as mode 10, except that placeTitle is also set visible here.
            20 -> {
                ViewUtils.setVisible(binding.typeTitle, false)
                ViewUtils.setVisible(binding.typeSpinner, false)
                ViewUtils.setVisible(binding.ownerTitle, false)
                ViewUtils.setVisible(binding.ownerSpinner, false)
                ViewUtils.setVisible(binding.optionsGroup, false)
                ViewUtils.setVisible(binding.optionsTitle, false)
                ViewUtils.setVisible(binding.extraTitle, false)
                ViewUtils.setVisible(binding.extraBlock, false)
                ViewUtils.setVisible(binding.placeTitle, true)
                ViewUtils.setVisible(binding.placeBlock, true)
                ViewUtils.setVisible(binding.openDataCategoryTitle, false)
                ViewUtils.setVisible(binding.openDataCategoryText, false)
                ViewUtils.setVisible(binding.statusTitle, false)
                ViewUtils.setVisible(binding.statusSpinner, false)
                ViewUtils.setVisible(binding.subCategoriesTitle, false)
                ViewUtils.setVisible(binding.paidText, false)
                ViewUtils.setVisible(binding.paidTitle, false)
                ViewUtils.setVisible(binding.pushkinTitle, false)
                ViewUtils.setVisible(binding.pushkinText, false)
                ViewUtils.setVisible(binding.subCategoriesText, false)
                ViewUtils.setVisible(binding.freeSwitch, false)

                viewModel.getStatusFilterObserver("follow")

                if (viewModel.appliedFilters.periodName.isEmpty()) {
                    viewModel.appliedFilters.periodName = getString(R.string.filter_all)
                }
                binding.periodText.text = viewModel.appliedFilters.periodName
            }

            // Shows the options title, the extra rows and the place block, and hides the period
            // rows. optionsGroup's visibility is not set in this branch, so it keeps whatever the
            // layout or an earlier call left.
            30 -> {
                ViewUtils.setVisible(binding.typeTitle, false)
                ViewUtils.setVisible(binding.typeSpinner, false)
                ViewUtils.setVisible(binding.ownerTitle, false)
                ViewUtils.setVisible(binding.ownerSpinner, false)
                ViewUtils.setVisible(binding.optionsTitle, true)
                ViewUtils.setVisible(binding.periodText, false)
                ViewUtils.setVisible(binding.periodTitle, false)
                ViewUtils.setVisible(binding.openDataCategoryTitle, false)
                ViewUtils.setVisible(binding.openDataCategoryText, false)
                ViewUtils.setVisible(binding.statusTitle, false)
                ViewUtils.setVisible(binding.statusSpinner, false)
                ViewUtils.setVisible(binding.subCategoriesTitle, false)
                ViewUtils.setVisible(binding.subCategoriesText, false)
                ViewUtils.setVisible(binding.freeSwitch, false)
                ViewUtils.setVisible(binding.extraTitle, true)
                ViewUtils.setVisible(binding.extraBlock, true)
                ViewUtils.setVisible(binding.paidText, false)
                ViewUtils.setVisible(binding.paidTitle, false)
                ViewUtils.setVisible(binding.pushkinTitle, false)
                ViewUtils.setVisible(binding.pushkinText, false)
                ViewUtils.setVisible(binding.placeBlock, true)

                viewModel.getStatusFilterObserver("map")
            }

            // Like mode 30 with the options title and optionsGroup hidden too; the type and owner
            // rows get an extra false argument to setVisible.
            40 -> {
                ViewUtils.setVisible(binding.typeTitle, false, false)
                ViewUtils.setVisible(binding.typeSpinner, false, false)
                ViewUtils.setVisible(binding.ownerTitle, false, false)
                ViewUtils.setVisible(binding.ownerSpinner, false, false)
                ViewUtils.setVisible(binding.optionsGroup, false)
                ViewUtils.setVisible(binding.optionsTitle, false)
                ViewUtils.setVisible(binding.periodText, false)
                ViewUtils.setVisible(binding.periodTitle, false)
                ViewUtils.setVisible(binding.openDataCategoryTitle, false)
                ViewUtils.setVisible(binding.openDataCategoryText, false)
                ViewUtils.setVisible(binding.statusTitle, false)
                ViewUtils.setVisible(binding.statusSpinner, false)
                ViewUtils.setVisible(binding.subCategoriesTitle, false)
                ViewUtils.setVisible(binding.subCategoriesText, false)
                ViewUtils.setVisible(binding.freeSwitch, false)
                ViewUtils.setVisible(binding.extraTitle, true)
                ViewUtils.setVisible(binding.extraBlock, true)
                ViewUtils.setVisible(binding.placeBlock, true)
                ViewUtils.setVisible(binding.paidText, false)
                ViewUtils.setVisible(binding.paidTitle, false)
                ViewUtils.setVisible(binding.pushkinTitle, false)
                ViewUtils.setVisible(binding.pushkinText, false)

                viewModel.getStatusFilterObserver("reports")
            }

            // Only the open-data category, status spinner, subcategories and free switch rows are
            // shown; every other row is hidden.
            50 -> {
                ViewUtils.setVisible(binding.typeTitle, false, false)
                ViewUtils.setVisible(binding.typeSpinner, false, false)
                ViewUtils.setVisible(binding.ownerTitle, false, false)
                ViewUtils.setVisible(binding.ownerSpinner, false, false)
                ViewUtils.setVisible(binding.optionsGroup, false, false)
                ViewUtils.setVisible(binding.optionsTitle, false, false)
                ViewUtils.setVisible(binding.periodText, false, false)
                ViewUtils.setVisible(binding.periodTitle, false, false)
                ViewUtils.setVisible(binding.extraTitle, false, false)
                ViewUtils.setVisible(binding.extraBlock, false, false)
                ViewUtils.setVisible(binding.placeTitle, false, false)
                ViewUtils.setVisible(binding.placeBlock, false, false)
                ViewUtils.setVisible(binding.categoryText, false, false)
                ViewUtils.setVisible(binding.categoryTitle, false, false)
                ViewUtils.setVisible(binding.themeText, false, false)
                ViewUtils.setVisible(binding.themeTitle, false, false)
                ViewUtils.setVisible(binding.openDataCategoryTitle, true, false)
                ViewUtils.setVisible(binding.openDataCategoryText, true, false)
                ViewUtils.setVisible(binding.statusTitle, true, false)
                ViewUtils.setVisible(binding.statusSpinner, true, false)
                ViewUtils.setVisible(binding.subCategoriesTitle, true, false)
                ViewUtils.setVisible(binding.subCategoriesText, true, false)
                ViewUtils.setVisible(binding.freeSwitch, true, false)
                ViewUtils.setVisible(binding.paidText, false, false)
                ViewUtils.setVisible(binding.paidTitle, false, false)
                ViewUtils.setVisible(binding.pushkinTitle, false, false)
                ViewUtils.setVisible(binding.pushkinText, false, false)

                // Installs a fresh status adapter before refreshLiveData delivers the category's
                // values into it.
                setupStatusSpinner()
                // Registered before the shared pass below sets freeSwitch.isChecked from
                // appliedFilters. If that value differs from the switch's current state, this
                // listener fires, writes the same value back and recomputes the buttons. Each
                // redraw replaces the previous listener.
                binding.freeSwitch.setOnCheckedChangeListener { _, isChecked ->
                    viewModel.appliedFilters.setOpenDataFreeChecked(isChecked)
                    updateApplyButtons()
                }
            }

            // Shows only the type and owner spinners and hides every other row.
            60 -> {
                ViewUtils.setVisible(binding.typeTitle, true, false)
                ViewUtils.setVisible(binding.typeSpinner, true, false)
                ViewUtils.setVisible(binding.ownerTitle, true, false)
                ViewUtils.setVisible(binding.ownerSpinner, true, false)
                ViewUtils.setVisible(binding.periodText, false, false)
                ViewUtils.setVisible(binding.periodTitle, false, false)
                ViewUtils.setVisible(binding.optionsGroup, false, false)
                ViewUtils.setVisible(binding.optionsTitle, false, false)
                ViewUtils.setVisible(binding.extraTitle, false, false)
                ViewUtils.setVisible(binding.extraBlock, false, false)
                ViewUtils.setVisible(binding.placeTitle, false, false)
                ViewUtils.setVisible(binding.placeBlock, false, false)
                ViewUtils.setVisible(binding.categoryText, false, false)
                ViewUtils.setVisible(binding.categoryTitle, false, false)
                ViewUtils.setVisible(binding.themeText, false, false)
                ViewUtils.setVisible(binding.themeTitle, false, false)
                ViewUtils.setVisible(binding.openDataCategoryTitle, false, false)
                ViewUtils.setVisible(binding.openDataCategoryText, false, false)
                ViewUtils.setVisible(binding.statusTitle, false, false)
                ViewUtils.setVisible(binding.statusSpinner, false, false)
                ViewUtils.setVisible(binding.subCategoriesTitle, false, false)
                ViewUtils.setVisible(binding.subCategoriesText, false, false)
                ViewUtils.setVisible(binding.freeSwitch, false, false)
                ViewUtils.setVisible(binding.paidText, false, false)
                ViewUtils.setVisible(binding.paidTitle, false, false)
                ViewUtils.setVisible(binding.pushkinTitle, false, false)
                ViewUtils.setVisible(binding.pushkinText, false, false)

                // Starts the load whose results arrive through pairLiveData and the other list
                // observers.
                viewModel.onFilterClicked(9)

                // Held in statusAdapter although it drives typeSpinner, so the observers that fill
                // statusAdapter fill the type spinner in this mode.
                val categoryAdapter = FilterDropDownAdapter(
                    this@FilterFragment, requireContext(), 1
                )
                categoryAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_2)
                statusAdapter = categoryAdapter
                binding.typeSpinner.adapter = categoryAdapter
                binding.typeSpinner.onItemSelectedListener = typeListener

                // Held in secondaryAdapter, which pairLiveData and secondaryItems fill and
                // resetSelection empties back to a single entry.
                val secondAdapterCat = FilterDropDownAdapter(
                    this@FilterFragment, requireContext(), 2
                )
                secondAdapterCat.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_2)
                secondaryAdapter = secondAdapterCat
                binding.ownerSpinner.adapter = secondaryAdapter
                binding.ownerSpinner.onItemSelectedListener = ownerListener
            }

            // Shows the place block and title, the open-data category rows and the extra rows. The
            // status spinner is hidden here, but the resetLiveData observer shows it again once
            // its adapter holds more than one entry.
            70 -> {
                ViewUtils.setVisible(binding.typeTitle, false, false)
                ViewUtils.setVisible(binding.typeSpinner, false, false)
                ViewUtils.setVisible(binding.ownerTitle, false, false)
                ViewUtils.setVisible(binding.ownerSpinner, false, false)
                ViewUtils.setVisible(binding.optionsGroup, false, false)
                ViewUtils.setVisible(binding.optionsTitle, false, false)
                ViewUtils.setVisible(binding.periodText, false, false)
                ViewUtils.setVisible(binding.periodTitle, false, false)
                ViewUtils.setVisible(binding.categoryText, false, false)
                ViewUtils.setVisible(binding.categoryTitle, false, false)
                ViewUtils.setVisible(binding.themeText, false, false)
                ViewUtils.setVisible(binding.themeTitle, false, false)
                ViewUtils.setVisible(binding.paidText, false, false)
                ViewUtils.setVisible(binding.paidTitle, false, false)
                ViewUtils.setVisible(binding.pushkinTitle, false, false)
                ViewUtils.setVisible(binding.pushkinText, false, false)
                ViewUtils.setVisible(binding.statusTitle, false, false)
                ViewUtils.setVisible(binding.statusSpinner, false, false)
                ViewUtils.setVisible(binding.subCategoriesTitle, false, false)
                ViewUtils.setVisible(binding.subCategoriesText, false, false)
                ViewUtils.setVisible(binding.freeSwitch, false, false)
                ViewUtils.setVisible(binding.placeBlock, true, false)
                ViewUtils.setVisible(binding.placeTitle, true, false)
                ViewUtils.setVisible(binding.openDataCategoryTitle, true, false)
                ViewUtils.setVisible(binding.openDataCategoryText, true, false)
                ViewUtils.setVisible(binding.extraBlock, true, false)
                ViewUtils.setVisible(binding.extraTitle, true, false)

                // Together with the two calls below this issues three requests in order: 7 (inside
                // setupStatusSpinner), then 1, then 14.
                setupStatusSpinner()
                viewModel.onFilterClicked(1)
                viewModel.onFilterClicked(14)
            }

            // Shows the paid, pushkin, category and open-data category rows and hides the rest.
            80 -> {
                ViewUtils.setVisible(binding.typeTitle, false, false)
                ViewUtils.setVisible(binding.typeSpinner, false, false)
                ViewUtils.setVisible(binding.ownerTitle, false, false)
                ViewUtils.setVisible(binding.ownerSpinner, false, false)
                ViewUtils.setVisible(binding.optionsGroup, false, false)
                ViewUtils.setVisible(binding.optionsTitle, false, false)
                ViewUtils.setVisible(binding.periodText, false, false)
                ViewUtils.setVisible(binding.periodTitle, false, false)
                ViewUtils.setVisible(binding.extraTitle, false, false)
                ViewUtils.setVisible(binding.extraBlock, false, false)
                ViewUtils.setVisible(binding.placeTitle, false, false)
                ViewUtils.setVisible(binding.placeBlock, false, false)
                ViewUtils.setVisible(binding.paidText, true, false)
                ViewUtils.setVisible(binding.paidTitle, true, false)
                ViewUtils.setVisible(binding.pushkinTitle, true, false)
                ViewUtils.setVisible(binding.pushkinText, true, false)
                ViewUtils.setVisible(binding.categoryText, true, false)
                ViewUtils.setVisible(binding.categoryTitle, true, false)
                ViewUtils.setVisible(binding.themeText, false, false)
                ViewUtils.setVisible(binding.themeTitle, false, false)
                ViewUtils.setVisible(binding.openDataCategoryTitle, true, false)
                ViewUtils.setVisible(binding.openDataCategoryText, true, false)
                ViewUtils.setVisible(binding.statusTitle, false, false)
                ViewUtils.setVisible(binding.statusSpinner, false, false)
                ViewUtils.setVisible(binding.subCategoriesTitle, false, false)
                ViewUtils.setVisible(binding.subCategoriesText, false, false)
                ViewUtils.setVisible(binding.freeSwitch, false, false)

                viewModel.onFilterClicked(12)
                // Stored in statusAdapter without being set on a spinner in this branch; the list
                // observers still write into it.
                statusAdapter = FilterDropDownAdapter(this@FilterFragment, requireContext(), 3)
                statusAdapter!!.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_2)
            }

            else -> {} // по умолчанию
        }

        // Checking a radio fires optionsGroup's listener, which writes the same displayMode back
        // and recomputes the buttons. Values other than 0 and 1 leave the group as it is.
        when (viewModel.appliedFilters.displayMode) {
            0 -> binding.optionsGroup.check(binding.firstOption.id)
            1 -> binding.optionsGroup.check(binding.secondOption.id)
        }

        // A category name takes precedence over a district (open data) and an area name. A value of -1 marks each as
        // unset, and with all unset a prompt is shown.
        if (viewModel.appliedFilters.openDataCategoryId != -1) {
            binding.openDataCategoryText.text = viewModel.appliedFilters.openDataCategoryName
        } else if (viewModel.appliedFilters.openDataDistrictId != -1) {
            binding.openDataCategoryText.text = viewModel.appliedFilters.openDataDistrictName
        } else if (viewModel.appliedFilters.areaId != -1) {
            binding.openDataCategoryText.text = viewModel.appliedFilters.areaName
        } else {
            binding.openDataCategoryText.text = getString(R.string.filter_choose_category)
        }

        // A non-empty id list shows the names joined with ", "; for example, names A and B give
        // "A, B". In modes other than 80 the theme row's enabled state set here is overwritten
        // below by the category check.
        if (!viewModel.appliedFilters.openDataSubCategoryIdList.isNullOrEmpty()) {
            binding.subCategoriesText.text =
                viewModel.appliedFilters.openDataSubCategoryNameList?.joinToString(", ")
            binding.themeText.isEnabled = true
        } else {
            binding.subCategoriesText.text = getString(R.string.filter_choose_subcategories)
            binding.themeText.isEnabled = false
        }

        // Reads the switch state from appliedFilters. In mode 50 this can fire the listener
        // registered above.
        binding.freeSwitch.isChecked = viewModel.appliedFilters.isOpenDataFreeChecked()

        // The stored paidName is shown unless paidId is -1 and the name is empty, in which case
        // the prompt appears; a set id with an empty name shows an empty text.
        if ((viewModel.appliedFilters.paidId) == -1) {
            if (viewModel.appliedFilters.paidName.isEmpty()) {
                binding.paidText.text = getString(R.string.filter_select_value)
            } else {
                binding.paidText.text = viewModel.appliedFilters.paidName
            }
        } else {
            binding.paidText.text = viewModel.appliedFilters.paidName
        }

        // Same rule as the paid row, applied to pushkinId and pushkinName.
        if ((viewModel.appliedFilters.pushkinId) == -1) {
            if (viewModel.appliedFilters.pushkinName.isEmpty()) {
                binding.pushkinText.text = getString(R.string.filter_select_value)
            } else {
                binding.pushkinText.text = viewModel.appliedFilters.pushkinName
            }
        } else {
            binding.pushkinText.text = viewModel.appliedFilters.pushkinName
        }

        // Mode 80 takes the category from the events lists. Only an empty, non-null id list shows
        // the prompt; a null list fails the == true check and shows eventsCatNamesJoined.
        if (viewModel.currentMode == 80) {
            if (viewModel.appliedFilters.eventsCatIdList?.isEmpty() == true) {
                binding.categoryText.text = getString(R.string.filter_select_category)
            } else {
                binding.categoryText.text = viewModel.appliedFilters.eventsCatNamesJoined
            }
        } else {
            // With no category, the theme is reset in appliedFilters during the redraw (id -1,
            // empty name) and its row is disabled, so a theme never outlives its category.
            if (viewModel.appliedFilters.catId == -1) {
                if (viewModel.appliedFilters.catName.isEmpty()) {
                    binding.categoryText.text = getString(R.string.filter_select_category)
                } else {
                    binding.categoryText.text = viewModel.appliedFilters.catName
                }

                binding.themeText.text = getString(R.string.all_categories)
                binding.themeText.isEnabled = false
                viewModel.appliedFilters.themeId = -1
                viewModel.appliedFilters.themeName = ""
            } else {
                // With a category set, the theme row is enabled and shows the prompt until a theme
                // name is stored.
                binding.categoryText.text = viewModel.appliedFilters.catName

                if (viewModel.appliedFilters.themeName.isEmpty()) {
                    binding.themeText.text = getString(R.string.choose_theme)
                } else {
                    binding.themeText.text = viewModel.appliedFilters.themeName
                }
                binding.themeText.isEnabled = true
            }

            // The place name is looked up by placeId in the current primaryLiveData list. A null
            // id, a list not yet loaded or an id not found in the list all fall back to the
            // filter_moscow string.
            if (viewModel.appliedFilters.placeId == null) {
                binding.placeText.text = getString(R.string.filter_moscow)
            } else {
                val ss =
                    (viewModel.primaryLiveData.value as List<FilterItem>?)?.firstOrNull { it.id == viewModel.appliedFilters.placeId }?.name
                binding.placeText.text = ss ?: getString(R.string.filter_moscow)
            }
        }

        // Runs last, so the buttons account for the state written during this redraw, such as the
        // period label and the cleared theme.
        updateApplyButtons()
    }

    /**
     * Issues request 7, then replaces the status spinner's adapter with a new, empty one (int 0)
     * and reattaches statusListener. Any entries in the previous adapter are dropped until an
     * observer delivers again.
     */
    private fun setupStatusSpinner() {
        viewModel.onFilterClicked(7)
        statusAdapter = FilterDropDownAdapter(
            this@FilterFragment, requireContext(), 0
        )
        statusAdapter!!.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_2)

        binding.statusSpinner.adapter = statusAdapter
        binding.statusSpinner.onItemSelectedListener = statusListener
    }

    /**
     * Sets the owner spinner back to a single "not needed" entry and clears both direction fields.
     * The id is cleared to the string "-1", not to null. Outside mode 60 the adapter is null, so
     * only the fields change.
     */
    private fun resetSelection() {
        secondaryAdapter?.clear()
        secondaryAdapter?.addAll(getString(R.string.filter_not_needed))
        viewModel.appliedFilters.myIdeasDirection = null
        viewModel.appliedFilters.myIdeasDirectionId = "-1"
    }

    private fun resetDateSelection() {
        binding.subCategoriesText.text = getString(R.string.filter_choose_subcategories)
        viewModel.appliedFilters.openDataSubCategoryIdList = listOf()
        viewModel.appliedFilters.openDataSubCategoryNameList = listOf()
    }

    // Puts the default request params when nothing was chosen yet
    private fun fillDefaultFilters() {
        // Defaults are added only when the params map is empty; a single existing entry skips all
        // of them. Example: with an empty map, mode 30 gets three keys (chain_status, owner and
        // year), mode 40 gets two, and every other mode gets only chain_status. It is called in
        // onCreate before the snapshot, so the defaults are part of both appliedFilters and
        // selectedFilters.
        if (viewModel.appliedFilters.hashMapValuesFilter.isEmpty()) {
            viewModel.appliedFilters.hashMapValuesFilter["chain_status"] = "all"
            when (viewModel.currentMode) {
                30 -> {
                    viewModel.appliedFilters.hashMapValuesFilter["owner"] = "all"
                    viewModel.appliedFilters.hashMapValuesFilter["year"] = "2025"
                }
                40 -> {
                    viewModel.appliedFilters.hashMapValuesFilter["year"] = "2025"
                }
            }
        }
    }

    /**
     * Listens for "filter_accept" results from child fragments only, because the listener is
     * registered on childFragmentManager.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so it stops with the view. A result with selected_data and
        // apply set to true hands the data to the view model and closes the sheet. The
        // filter_accept flag is checked separately, so one bundle can do both.
        childFragmentManager.setFragmentResultListener("filter_accept", viewLifecycleOwner) { _, b ->
            (b.getSerializable("selected_data") as? SelectedFilters)?.let { data ->
                if (b.getBoolean("apply")) {
                    viewModel.onSelectedData(data)
                    dismiss()
                }
            }
            // A value sheet accepted: its choice (written to the shared appliedFilters) shows.
            if (b.getBoolean("filter_accept")) updateScreenState()
        }

        // Starts as soon as the view exists; the reference is kept for cancelling in
        // onDestroyView.
        exitAnimation = openBottomExitAnimation()
        binding.contentLayout.startAnimation(exitAnimation)
    }

    /**
     * Wires observers and click handlers first and renders last. The optionsGroup listener is
     * therefore in place before updateScreenState checks a radio.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.uiState.observe(viewLifecycleOwner) {
            // Every uiState emission is handled by a new FilterFragmentAction built with code 9.
            FilterFragmentAction(this, 9).invoke(it)
        }

        // Maps the checked radio to displayMode 0 or 1; any other id leaves displayMode unchanged,
        // but the buttons are recomputed either way.
        binding.optionsGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                binding.firstOption.id -> viewModel.appliedFilters.displayMode = 0
                binding.secondOption.id -> viewModel.appliedFilters.displayMode = 1
            }
            updateApplyButtons()
        }

        binding.applyButton.setOnClickAction {
            // The result goes to the parent fragment manager and carries only selected_data, with
            // no apply flag; the listener in onViewCreated listens on the child manager instead.
            parentFragmentManager.setFragmentResult(
                "filter_accept", bundleOf("selected_data" to viewModel.appliedFilters)
            )
            // After the result is posted, the rest of the apply handling is done by
            // FilterFragmentAction with code 0.
            FilterFragmentAction(this, 0).invoke(null)
        }

        // Each row opens its picker through FilterFragmentAction with a fixed code. placeText and
        // openDataCategoryText both use code 7, so they start the same action.
        binding.periodText.setOnClickAction { FilterFragmentAction(this, 1)(null) }
        binding.categoryText.setOnClickAction { FilterFragmentAction(this, 2)(null) }
        binding.placeText.setOnClickAction { FilterFragmentAction(this, 7)(null) }
        binding.paidText.setOnClickAction { FilterFragmentAction(this, 4)(null) }
        binding.pushkinText.setOnClickAction { FilterFragmentAction(this, 5)(null) }
        binding.themeText.setOnClickAction { FilterFragmentAction(this, 6)(null) }
        binding.openDataCategoryText.setOnClickAction { FilterFragmentAction(this, 7)(null) }
        binding.subCategoriesText.setOnClickAction { FilterFragmentAction(this, 8)(null) }
        // Replaces appliedFilters with a fresh SelectedFilters but keeps the onCreate snapshot.
        // Apply therefore turns on after a reset whenever that snapshot differed from a fresh
        // SelectedFilters. fillDefaultFilters is not rerun here.
        binding.resetButton.setOnClickAction {
            when (viewModel.currentMode) {
                50 -> {
                    viewModel.appliedFilters = SelectedFilters()
                }

                else -> {
                    viewModel.appliedFilters = SelectedFilters()
                    // Only modes other than 50 also put the owner spinner and the direction fields
                    // back to their initial state.
                    resetSelection()
                }
            }
            updateScreenState()
        }
        // The first render, after all listeners above are in place.
        updateScreenState()

        // Only the part before the first "T" is kept; for example "abcTdef" gives "abc", and a
        // string without a "T" is kept whole. The observer acts only while selectedItem is set.
        viewModel.selectedDate.observe(viewLifecycleOwner) { selectedDate: String? ->
            selectedDate?.let {
                val dataIds = it.split("T")
                selectedItem?.let { item ->
                    if (item.mainFilter == FilterPredicate.CATEGORY_FILTER) {
                        // For a category main filter the date part is stored, the ideas are
                        // reloaded and the title shows the date. Otherwise the title is hidden and
                        // the full, unsplit string goes to updateFilterOptions with an empty list.
                        viewModel.appliedFilters.targetedDate = dataIds[0]
                        viewModel.getArrayOfIdeas()
                        binding.subCategoriesTitle.text = requireContext().getString(R.string.filter_selected_date, dataIds[0])
                        binding.subCategoriesTitle.visibility = View.VISIBLE
                    } else {
                        binding.subCategoriesTitle.visibility = View.GONE
                        viewModel.updateFilterOptions(selectedDate, emptyList())
                    }
                }
            }
        }
        // Replaces the owner spinner's entries with the delivered list; nothing happens outside
        // mode 60, where the adapter is null.
        viewModel.secondaryItems.observe(viewLifecycleOwner) { list ->
            secondaryAdapter?.clear()
            secondaryAdapter?.addAll(list)
        }

        // Puts filter_all first and then the delivered items. The spinner is shown only when there
        // is more than that first entry. Example: two items give a count of 3, so it is shown; an
        // empty list gives 1 and a null adapter gives 0, so it is hidden.
        viewModel.resetLiveData.observe(viewLifecycleOwner) { list ->
            statusAdapter?.clear()
            statusAdapter?.addAll(getString(R.string.filter_all))
            statusAdapter?.addAll(list!!)
            if ((statusAdapter?.count ?: 0) > 1) {
                binding.statusSpinner.visibility =
                    View.VISIBLE
            } else {
                binding.statusSpinner.visibility = View.GONE
            }
        }

        // Replaces the entries with the delivered list as is, without a leading filter_all entry.
        viewModel.statusItems.observe(viewLifecycleOwner) { list ->
            statusAdapter?.clear()
            statusAdapter?.addAll(list!!)
        }

        // Only the last category's jsonData is used, for filterUrl, the message_type param and
        // currentCategory. A null jsonData becomes an empty string in the map and in
        // currentCategory, but stays null in filterUrl. The full list is kept in serverCategories,
        // the status load is requested and the sheet redraws.
        viewModel.categories.observe(viewLifecycleOwner) {
            viewModel.appliedFilters.filterUrl = it.last()?.jsonData
            viewModel.appliedFilters.hashMapValuesFilter["message_type"] = it.last()?.jsonData.orEmpty()
            viewModel.currentCategory = it.last()?.jsonData.orEmpty()
            viewModel.appliedFilters.serverCategories = it
            binding.typeSpinner.visibility = View.VISIBLE
            viewModel.onFilterClicked(FilterPredicate.STATUS_FILTER.requireId())
            updateScreenState()
        }

        viewModel.primaryLiveData.observe(viewLifecycleOwner) {
        }

        // Open data (mode 50): the values of the category's first control fill the status spinner after filter_all,
        // the applied one selected again; the spinner shows (the emptied status list above hid it).
        viewModel.refreshLiveData.observe(viewLifecycleOwner) { list ->
            if (viewModel.currentMode != 50) return@observe
            // Example: three names give four entries, with filter_all at position 0. A null name
            // shows as an empty entry, and statusPos is selected again without animation.
            statusAdapter?.clear()
            statusAdapter?.addAll(listOf(getString(R.string.filter_all)) + list.orEmpty().map { it?.name.orEmpty() })
            binding.statusSpinner.setSelection(viewModel.appliedFilters.statusPos, false)
            binding.statusSpinner.visibility = View.VISIBLE
        }

        // A filter list loading (onFilterClicked) shows the progress bar until it ends.
        viewModel.progressLiveData.observe(viewLifecycleOwner) { FilterFragmentAction(this, 10)(it) }

        // My ideas (mode 60): the projects fill the type spinner, the directions the owner spinner, each after "not needed".
        viewModel.pairLiveData.observe(viewLifecycleOwner) { (projects, directions) ->
            statusAdapter?.clear()
            statusAdapter?.addAll(listOf(getString(R.string.filter_not_needed)) + projects.orEmpty().map { it.name })
            secondaryAdapter?.clear()
            secondaryAdapter?.addAll(listOf(getString(R.string.filter_not_needed)) + directions.orEmpty().map { it.name })
        }
    }

    /**
     * setStyle is called before super.onCreateDialog so that the dialog is created with
     * BottomSheetDialogTheme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
        val dialog = super.onCreateDialog(savedInstanceState)
        DialogHelper.applyDialogShowListener(dialog)
        return dialog
    }

    /**
     * Inflates without attaching to the container, because the fragment manager adds the view
     * itself; binding binds to this view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_filter_bottom_main, container, false)

    /**
     * Expects the arguments "screen_filter" and "selected_data". A missing mode reads as -1, which
     * matches no branch in updateScreenState. The cast of "selected_data" fails if it is absent.
     * Without any arguments, the view model's current state is used as it is.
     */
    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)

        arguments?.let {
            viewModel.currentMode = it.getInt("screen_filter", -1)
            viewModel.appliedFilters = it.getSerializable("selected_data") as SelectedFilters
            // Runs before the snapshot below, so the default params count as part of the starting
            // point rather than as a change.
            fillDefaultFilters()
            // Snapshot of the applied filters with its own params map
            viewModel.selectedFilters = SelectedFilters(
                viewModel.appliedFilters.filterName,
                viewModel.appliedFilters.catId,
                viewModel.appliedFilters.catName,
                viewModel.appliedFilters.areaId,
                viewModel.appliedFilters.areaName,
                viewModel.appliedFilters.themeId,
                viewModel.appliedFilters.themeName,
                viewModel.appliedFilters.displayMode,
                viewModel.appliedFilters.displayModeName,
                viewModel.appliedFilters.statusId,
                viewModel.appliedFilters.typeId,
                viewModel.appliedFilters.typeName,
                viewModel.appliedFilters.ownerId,
                viewModel.appliedFilters.periodId,
                viewModel.appliedFilters.periodName,
                viewModel.appliedFilters.paidId,
                viewModel.appliedFilters.paidName,
                viewModel.appliedFilters.pushkinId,
                viewModel.appliedFilters.dateFrom,
                viewModel.appliedFilters.dateTo,
                viewModel.appliedFilters.openDataCategoryId,
                viewModel.appliedFilters.openDataCategoryName,
                viewModel.appliedFilters.districtId,
                viewModel.appliedFilters.districtName,
                viewModel.appliedFilters.openDataSubCategoryIdList,
                viewModel.appliedFilters.openDataSubCategoryNameList,
                viewModel.appliedFilters.eventsCatNameList,
                viewModel.appliedFilters.eventsCatIdList,
                viewModel.appliedFilters.projectId,
                viewModel.appliedFilters.searchText,
                null,
                viewModel.appliedFilters.regionName,
                viewModel.appliedFilters.regionCode,
                viewModel.appliedFilters.address,
                viewModel.appliedFilters.placeId,
                HashMap(viewModel.appliedFilters.hashMapValuesFilter)
            )
        }
    }

    override fun onDestroyView() {
        // Cancels the content animation before the view is torn down.
        exitAnimation?.cancel()
        super.onDestroyView()
    }

    /**
     * On every start with no saved mode in preferences, the first option is checked. This fires
     * the radio listener, which sets displayMode to 0 and recomputes the buttons.
     */
    override fun onStart() {
        super.onStart()
        if (!viewModel.preferences.isModeSaved()) {
            binding.firstOption.isChecked = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sets the shared LiveData to an empty list after this sheet is destroyed, so the next
        // instance that observes it starts with its status spinner hidden.
        viewModel.resetLiveData.value = emptyList()
    }

    companion object {

    }
}
