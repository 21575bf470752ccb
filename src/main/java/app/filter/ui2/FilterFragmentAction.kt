/*
 * Runs one fragment callback per instance, picked by the integer code, so one class can serve as
 * click listener, LiveData observer and adapter callback while all state stays on the fragment and
 * its view model. Most codes only open a filter dialog through viewModel.showFilterDialog with a
 * dialog code. The others rebuild lists from observed data or edit viewModel.appliedFilters and
 * then call fragment.onFiltersChanged. Some codes create new instances with other codes (12 for
 * chip clicks, 13 for year chips, 11 for tabs), so those numbers must stay in step across the
 * branches.
 */
package app.filter.ui2

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.cabinet.YearSelectionAdapter
import app.ui3.getDrawableCompat
import app.valbetra.DataState
import app.valbetra.EmptyState
import app.valbetra.ErrorState
import app.valbetra.FilterState
import app.valbetra.LoadingState
import app.ui.views.setVisible
import app.messages2.IntClickHandler
import app.photos.DismissHandler
import app.ui.adapter.ComponentFactory
import com.google.android.flexbox.FlexboxLayoutManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.FilterItem
import com.weltevik.managetogether.core.models.FilterMessagesItem
import com.weltevik.managetogether.core.models.IdeaFilterItem
import com.weltevik.managetogether.core.models.SelectedFilters
import com.weltevik.managetogether.core.models.SettingsVisibilityData

/**
 * Click and observer callbacks of [FilterFragment]; [type] selects which one runs.
 */
class FilterFragmentAction(val fragment: FilterFragment, val type: Int) :
    Function1<Any?, Unit> {

    /**
     * The payload's expected type depends on the code: FilterState for 9, Boolean? for 10, an Int
     * position for 11 and 13, FilterMessagesItem for 12, List<FilterItem>? for 14 to 16, and a
     * Pair of lists for 17. The other codes ignore it. A payload of the wrong type fails at the
     * cast.
     */
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                // Hands the applied filters to the parent under request key "filter.data" and
                // bundle key "selected_data" before dismissing, so a listener the parent
                // registered for that key receives them. bundleOf throws if the value's type
                // cannot go into a Bundle.
                fragment.parentFragmentManager.setFragmentResult(
                    "filter.data",
                    bundleOf("selected_data" to fragment.viewModel.appliedFilters)
                )
                fragment.dismiss()
            }

            1 -> {
                fragment.viewModel.showFilterDialog(fragment.childFragmentManager, 5)
            }

            2 -> {
                // The dialog code depends on the view model's type: type 80 opens code 13, and
                // every other type opens code 2.
                if (fragment.viewModel.type == 80) {
                    fragment.viewModel.showFilterDialog(fragment.childFragmentManager, 13)
                } else {
                    fragment.viewModel.showFilterDialog(fragment.childFragmentManager, 2)
                }
            }

            3 -> {
                val statuses = fragment.viewModel.primaryLiveData.value
            }

            4 -> {
                fragment.viewModel.showFilterDialog(fragment.childFragmentManager, 12)
            }

            5 -> {
                fragment.viewModel.showFilterDialog(fragment.childFragmentManager, 16)
            }

            6 -> {
                fragment.viewModel.showFilterDialog(fragment.childFragmentManager, 3)
            }

            7 -> {
                // Type 50 opens dialog code 6; every other type opens code 11.
                if (fragment.viewModel.type == 50) {
                    fragment.viewModel.showFilterDialog(fragment.childFragmentManager, 6)
                } else {
                    fragment.viewModel.showFilterDialog(fragment.childFragmentManager, 11)
                }
            }

            8 -> {
                fragment.viewModel.showFilterDialog(fragment.childFragmentManager, 8)
            }

            9 -> {
                // Loading toggles the progress bar, data rebuilds every filter list, and error or
                // empty states leave the views as they are.
                when (val state = p1 as FilterState) {
                    is LoadingState -> fragment.binding.progressBar.setVisible(state.isLoading, false)

                    is DataState -> {
                        // Each expandable chip's click runs action 12, which opens a bottom sheet
                        // of that filter's values.
                        val itemAdapter = ListDelegationAdapter(
                            ComponentFactory.createExpandableChipDelegate(FilterFragmentAction(fragment, 12))
                        )
                        val newList = ArrayList<FilterMessagesItem>()
                        val data = state.data as List<FilterMessagesItem>
                        for (item in data) {
                            // The "chain_status", "owner" and "year" entries are left out of the
                            // vertical list because each gets its own chip list further down.
                            if (item.key != "chain_status" && item.key != "owner" && item.key != "year") {
                                // The chip caption is the name of the item whose value equals the
                                // applied value for this key. For example, if the applied value
                                // for the key is "7" and the item with value "7" is named "A", the
                                // caption is "A". With no applied value or no match, the caption
                                // is empty.
                                val selected = item.items.firstOrNull {
                                    it.value == fragment.viewModel.appliedFilters.selectedValues[item.key]
                                }
                                // This writes into the item objects from state.data and does not
                                // copy them.
                                item.selectedName = selected?.name ?: ""
                                newList.add(item)
                            }
                        }
                        itemAdapter.items = newList

                        val filtersList = fragment.binding.filtersList
                        filtersList.layoutManager = LinearLayoutManager(filtersList.context)
                        filtersList.adapter = itemAdapter

                        val chainStatusAdapter = fragment.chainStatusAdapter
                        // Kept on the fragment for use elsewhere. Without a "chain_status" entry
                        // the title becomes null and the chip list is not touched.
                        fragment.chainStatusFilter = data.firstOrNull { it.key == "chain_status" }
                        fragment.binding.chainStatusTitle.text = fragment.chainStatusFilter?.title
                        fragment.chainStatusFilter?.let { chainStatus ->
                            for (item in chainStatus.items) {
                                // Each item's flag is overwritten, so stale selections are
                                // cleared. When a value is applied for the key, only items with
                                // that value are selected. Otherwise the items whose name equals
                                // defaultName are selected: with defaultName "All", the "All" chip
                                // is selected and all others are cleared.
                                if (fragment.viewModel.appliedFilters.selectedValues[fragment.chainStatusFilter?.key] != null) {
                                    item.isSelected =
                                        fragment.viewModel.appliedFilters.selectedValues[fragment.chainStatusFilter?.key] == item.value
                                } else {
                                    item.isSelected = item.name == fragment.chainStatusFilter!!.defaultName
                                }
                            }
                            chainStatusAdapter.items = fragment.chainStatusFilter!!.items
                            val chainStatusList = fragment.binding.chainStatusList
                            chainStatusList.layoutManager = FlexboxLayoutManager(chainStatusList.context)
                            chainStatusList.adapter = chainStatusAdapter
                        }

                        val yearAdapter = fragment.yearAdapter
                        // Same lookup and selection rule as the chain-status block, applied to the
                        // "year" entry.
                        fragment.yearFilter = data.firstOrNull { it.key == "year" }
                        fragment.binding.yearTitle.text = fragment.yearFilter?.title
                        fragment.yearFilter?.let { year ->
                            for (item in year.items) {
                                if (fragment.viewModel.appliedFilters.selectedValues[fragment.yearFilter?.key] != null) {
                                    item.isSelected =
                                        fragment.viewModel.appliedFilters.selectedValues[fragment.yearFilter?.key] == item.value
                                } else {
                                    item.isSelected = item.name == fragment.yearFilter!!.defaultName
                                }
                            }
                            yearAdapter.items = fragment.yearFilter!!.items
                            val yearList = fragment.binding.yearList
                            yearList.layoutManager = FlexboxLayoutManager(yearList.context)
                            yearList.adapter = yearAdapter
                        }

                        val ownerAdapter = fragment.ownerAdapter
                        // Same lookup and selection rule again, for the "owner" entry.
                        fragment.ownerFilter = data.firstOrNull { it.key == "owner" }
                        fragment.binding.ownerTitle.text = fragment.ownerFilter?.title
                        fragment.ownerFilter?.let { owner ->
                            for (item in owner.items) {
                                if (fragment.viewModel.appliedFilters.selectedValues[fragment.ownerFilter?.key] != null) {
                                    item.isSelected =
                                        fragment.viewModel.appliedFilters.selectedValues[fragment.ownerFilter?.key] == item.value
                                } else {
                                    item.isSelected = item.name == fragment.ownerFilter!!.defaultName
                                }
                            }
                            ownerAdapter.items = fragment.ownerFilter!!.items
                            val ownerList = fragment.binding.ownerList
                            ownerList.layoutManager = FlexboxLayoutManager(ownerList.context)
                            ownerList.adapter = ownerAdapter
                        }
                    }

                    is ErrorState, is EmptyState -> Unit
                }
            }

            10 -> {
                val isLoading = p1 as Boolean?
                fragment.binding.progressBar.setVisible(isLoading!!, false)
            }

            11 -> {
                // Stores the clicked tab on the adapter, so it is highlighted, and in statusPos,
                // so a rebuild through action 15 restores it.
                val position = p1 as Int
                fragment.tabAdapter.selectedPosition = position
                fragment.tabAdapter.notifyDataSetChanged()
                fragment.viewModel.appliedFilters.statusPos = position
                fragment.onFiltersChanged()
            }

            12 -> {
                val filter = p1 as FilterMessagesItem
                // This loop only ever sets flags to true. Items marked earlier stay marked even if
                // the applied value has since changed.
                for (item in filter.items) {
                    if (fragment.viewModel.appliedFilters.selectedValues[filter.key] == item.value) {
                        item.isSelected = true
                    }
                }

                // The "place_id" filter opens the dedicated place sheet with the current value;
                // its dismissal goes to DismissHandler with code 26, this fragment and the filter.
                // Every other key opens the generic values sheet.
                if (filter.key == "place_id") {
                    val title = fragment.getString(R.string.title_place)
                    // The cast needs the items list to really be an ArrayList.
                    val places = filter.items as ArrayList<FilterItem>
                    val selectedValue = fragment.viewModel.appliedFilters.selectedValues[filter.key]
                    val bottomFragment = FilterPlaceBottomFragment.newInstance(title, selectedValue, places)
                    bottomFragment.show(fragment.childFragmentManager, "FilterPlaceBottomFragment")
                    bottomFragment.onDismiss = DismissHandler(26, fragment, filter)
                } else {
                    val bottomFragment = FilterBottomValuesFragment.newInstance(filter.items, filter.key)
                    bottomFragment.show(fragment.childFragmentManager, "FilterBottomValuesFragment")
                }
            }

            13 -> {
                val position = p1 as Int
                // The year name comes from the chip adapter, and the id is found by matching that
                // name in viewModel.filters.years. If no year matches, year becomes -1.
                val yearName = fragment.adapterPage.items[position].name
                fragment.viewModel.appliedFilters.yearName = yearName
                fragment.viewModel.appliedFilters.year =
                    fragment.viewModel.filters.years.find { it.name == yearName }?.id ?: -1
                fragment.onFiltersChanged()
            }

            14 -> {
                val filteredData = p1 as List<FilterItem>?
                if (!filteredData.isNullOrEmpty()) {
                    val finalData = ArrayList<SettingsVisibilityData>()
                    // Names are compared as strings in descending order, so "2024" comes before
                    // "2023" and becomes position 0.
                    for (item in filteredData.sortedByDescending { it.name }) {
                        finalData.add(SettingsVisibilityData(item.id, item.name.orEmpty()))
                    }
                    // Action 9 also assigns an adapter to binding.yearList, so whichever of the
                    // two runs last decides what the list shows. Clicks on this adapter run action
                    // 13.
                    fragment.adapterPage =
                        YearSelectionAdapter(fragment.requireContext(), finalData, FilterFragmentAction(fragment, 13))
                    fragment.adapterPage.singleChoice = true
                    fragment.adapterPage.notifyDataSetChanged()
                    fragment.binding.yearList.adapter = fragment.adapterPage
                    fragment.binding.yearList.layoutManager = FlexboxLayoutManager(fragment.context)
                    // If no year has been applied yet, the first name after sorting is applied and
                    // its id resolved as in action 13. This happens without calling
                    // onFiltersChanged.
                    if (fragment.viewModel.appliedFilters.yearName.isEmpty()) {
                        val yearName = fragment.adapterPage.items[0].name
                        fragment.viewModel.appliedFilters.yearName = yearName
                        fragment.viewModel.appliedFilters.year =
                            fragment.viewModel.filters.years.find { it.name == yearName }?.id ?: -1
                    }
                    // Highlights the chip for the applied year, whether it was chosen before or
                    // defaulted just above.
                    val position = fragment.adapterPage.positionOf(fragment.viewModel.appliedFilters.yearName)
                    fragment.adapterPage.selectPosition(position)
                }
            }

            15 -> {
                val data = p1 as List<FilterItem>?
                if (!data.isNullOrEmpty()) {
                    // Null names become blank titles. For type 70 the first title is replaced with
                    // the tags string.
                    val titleList = data.map { it.name.orEmpty() }.toMutableList()
                    if (fragment.viewModel.type == 70) titleList[0] = fragment.getString(R.string.tags)
                    // A new tab adapter is built on every emission; its clicks run action 11, and
                    // the selected tab is restored from statusPos.
                    fragment.tabAdapter = IntClickHandler(fragment.requireContext(), FilterFragmentAction(fragment, 11))
                    fragment.tabAdapter.titles.clear()
                    fragment.tabAdapter.titles.addAll(titleList)
                    fragment.tabAdapter.notifyDataSetChanged()
                    fragment.tabAdapter.selectedPosition = fragment.viewModel.appliedFilters.statusPos
                    fragment.tabAdapter.notifyDataSetChanged()
                    fragment.tabAdapter.highlightSelected = true
                    fragment.tabAdapter.notifyDataSetChanged()
                    fragment.tabAdapter.showCounts = false
                    fragment.tabAdapter.notifyDataSetChanged()
                    fragment.binding.tabsList.adapter = fragment.tabAdapter
                }
            }

            16 -> {
                val filteredData = p1 as List<FilterItem>?
                if (!filteredData.isNullOrEmpty()) {
                    // The spinner entries are refilled from the item names. A position of 0 or
                    // below, which includes the case of a null adapter, disables the sub-filter
                    // spinner and resets the sub-filter. The main spinner is then set without
                    // animation.
                    fragment.filterAdapter?.clear()
                    fragment.filterAdapter?.addAll(filteredData.map { it.name })
                    val pos =
                        fragment.filterAdapter?.getPosition(fragment.viewModel.appliedFilters.filterName) ?: 0
                    fragment.binding.subFilterSpinner.isEnabled = pos > 0
                    if (pos <= 0) fragment.resetSubFilter()

                    fragment.binding.filterSpinner.setSelection(pos, false)
                }
            }

            17 -> {
                // The first list feeds the main idea spinner and the second feeds the sub spinner.
                // When the second list is empty, the sub adapter keeps its previous entries.
                val data = p1 as Pair<List<IdeaFilterItem>, List<IdeaFilterItem>>

                if (data.first.isNotEmpty()) {
                    fragment.filterAdapter?.clear()
                    fragment.filterAdapter?.addAll(data.first.map { it.name })
                    if (data.second.isNotEmpty()) {
                        fragment.subFilterAdapter?.clear()
                        fragment.subFilterAdapter?.addAll(data.second.map { it.name })
                    }
                    val pos =
                        fragment.filterAdapter?.getPosition(fragment.viewModel.appliedFilters.ideaFilterName) ?: 0
                    // With a positive position the sub spinner is enabled and shown with the
                    // selected chip background. Otherwise it is disabled, shown with the normal
                    // background, and the idea sub-filter is reset.
                    if (pos > 0) {
                        fragment.binding.ideaSubFilterSpinner.isEnabled = true
                        fragment.binding.ideaSubFilterSpinner.background =
                            fragment.getDrawableCompat(R.drawable.ic_chip_selected)
                    } else {
                        fragment.binding.ideaSubFilterSpinner.isEnabled = false
                        fragment.binding.ideaSubFilterSpinner.background =
                            fragment.getDrawableCompat(R.drawable.ic_chip_normal)
                        fragment.resetIdeaSubFilter()
                    }

                    fragment.binding.ideaFilterSpinner.setSelection(pos, false)
                }
            }

            else -> {
                // Every code without its own branch resets the filters. Only filterIndex and
                // esoIndex survive, plus ideaType when the type is 50; all other fields go back to
                // SelectedFilters defaults.
                val operName = fragment.viewModel.appliedFilters.filterIndex
                val userId = fragment.viewModel.appliedFilters.esoIndex
                if (fragment.viewModel.type == 50) {
                    fragment.viewModel.appliedFilters = SelectedFilters(
                        filterIndex = operName,
                        ideaType = fragment.viewModel.appliedFilters.ideaType,
                        esoIndex = userId
                    )
                } else {
                    fragment.viewModel.appliedFilters =
                        SelectedFilters(filterIndex = operName, esoIndex = userId)
                }
                // Views are cleared first so that bindSelectedFilters draws from the new, mostly
                // empty filters before listeners are notified.
                fragment.clearFilterViews()
                fragment.bindSelectedFilters()
                fragment.onFiltersChanged()
            }
        }
    }
}
