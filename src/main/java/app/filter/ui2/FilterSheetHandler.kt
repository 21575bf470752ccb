/*
 * Serves as both the observer of the filter sheet's displayed items and the click action of its
 * accept and close buttons, with kind choosing the role. Kind 0 loads the mode's full option list
 * and current applied selection into the sheet's adapter and refreshes its icons. Kind 1 copies
 * the sheet's selectedFilters for the current mode into the shared appliedFilters, posts a
 * "filter_accept" fragment result and dismisses. Any other kind only dismisses. Each branch reads
 * previousMode from the view model, so it must hold the sheet's mode when the handler runs.
 */
package app.filter.ui2

import androidx.core.os.bundleOf

// Handles the filter list updates and the accept and close clicks of FilterBottomSheet
class FilterSheetHandler(
    private val fragment: FilterBottomSheet,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The emitted list is not used; the items are taken from the view model's filters
                val originalFilters = when (fragment.viewModel.previousMode) {
                    1 -> fragment.viewModel.filters.years
                    2 -> fragment.viewModel.filters.categories
                    3 -> fragment.viewModel.filters.themes
                    4 -> fragment.viewModel.filters.types
                    5 -> fragment.viewModel.filters.periods
                    6 -> fragment.viewModel.filters.openDataDistricts
                    8 -> fragment.viewModel.filters.openDataSubCategories
                    11 -> fragment.viewModel.filters.areas
                    12 -> fragment.viewModel.filters.paids
                    13 -> fragment.viewModel.filters.eventsCategories
                    15 -> fragment.viewModel.filters.ecoInventoryItems
                    16 -> fragment.viewModel.filters.pushkins
                    else -> emptyList()
                }.filter { it.id != -1 }

                val adapter = fragment.filtersAdapter
                // Selection may be an id, a name or a list of ids, depending on the mode
                val currentId = when (fragment.viewModel.previousMode) {
                    1 -> fragment.viewModel.appliedFilters.year
                    2 -> fragment.viewModel.appliedFilters.catId
                    3 -> fragment.viewModel.appliedFilters.themeId
                    4 -> fragment.viewModel.appliedFilters.typeId
                    5 -> fragment.viewModel.appliedFilters.periodName
                    6 -> fragment.viewModel.appliedFilters.openDataDistrictId
                    // A null id list becomes an empty list, meaning nothing is selected.
                    8 -> fragment.viewModel.appliedFilters.openDataSubCategoryIdList ?: emptyList<Int>()
                    11 -> fragment.viewModel.appliedFilters.areaName
                    12 -> fragment.viewModel.appliedFilters.paidId
                    13 -> fragment.viewModel.appliedFilters.eventsCatIdList ?: emptyList<Int>()
                    15 -> fragment.viewModel.appliedFilters.ecoInventoryItemIds
                    16 -> fragment.viewModel.appliedFilters.pushkinId
                    else -> -1
                }

                adapter.updateList(originalFilters, currentId)
                // The icons are recomputed from the adapter's selection count after updateList has
                // applied the current selection.
                fragment.updateIcons(fragment.filtersAdapter.selectedCount)
            }
            1 -> {
                when (fragment.viewModel.previousMode) {
                    1 -> {
                        fragment.viewModel.appliedFilters.year = fragment.selectedFilters.year
                        fragment.viewModel.appliedFilters.yearName = fragment.selectedFilters.yearName
                    }
                    2 -> {
                        val oldCategory = fragment.viewModel.appliedFilters.catId
                        // A changed category clears the applied theme: themeId becomes -1, its
                        // name is emptied and "theme_id" is removed from the map. For example, an
                        // applied catId of 4 with 7 selected clears the theme, while selecting 4
                        // again keeps it.
                        if (fragment.selectedFilters.catId != oldCategory) {
                            fragment.viewModel.appliedFilters.themeId = -1
                            fragment.viewModel.appliedFilters.themeName = ""
                            fragment.viewModel.appliedFilters.hashMapValuesFilter.remove("theme_id")
                        }
                        // Only the current mode's fields are copied into appliedFilters, so
                        // choices made in other modes stay as they were applied.
                        fragment.viewModel.appliedFilters.catId = fragment.selectedFilters.catId
                        fragment.viewModel.appliedFilters.catName = fragment.selectedFilters.catName
                        // The request map is written only in modes 2, 3 and 11. The id is stored
                        // as text, so catId 7 gives "7" and an unset -1 gives "-1".
                        fragment.viewModel.appliedFilters.hashMapValuesFilter["cat_id"] = fragment.selectedFilters.catId.toString()
                    }
                    3 -> {
                        fragment.viewModel.appliedFilters.themeId = fragment.selectedFilters.themeId
                        fragment.viewModel.appliedFilters.themeName = fragment.selectedFilters.themeName
                        fragment.viewModel.appliedFilters.hashMapValuesFilter["theme_id"] = fragment.selectedFilters.themeId.toString()
                    }
                    4 -> {
                        fragment.viewModel.appliedFilters.typeId = fragment.selectedFilters.typeId
                        fragment.viewModel.appliedFilters.typeName = fragment.selectedFilters.typeName
                    }
                    5 -> {
                        fragment.viewModel.appliedFilters.periodId = fragment.selectedFilters.periodId
                        fragment.viewModel.appliedFilters.periodName = fragment.selectedFilters.periodName
                        fragment.viewModel.appliedFilters.periodStart = fragment.selectedFilters.periodStart
                        fragment.viewModel.appliedFilters.periodEnd = fragment.selectedFilters.periodEnd
                    }
                    6 -> {
                        fragment.viewModel.appliedFilters.openDataDistrictId = fragment.selectedFilters.openDataDistrictId
                        fragment.viewModel.appliedFilters.openDataDistrictName = fragment.selectedFilters.openDataDistrictName
                    }
                    12 -> {
                        fragment.viewModel.appliedFilters.paidId = fragment.selectedFilters.paidId
                        fragment.viewModel.appliedFilters.paidName = fragment.selectedFilters.paidName
                    }
                    8 -> {
                        fragment.viewModel.appliedFilters.openDataSubCategoryIdList = fragment.selectedFilters.openDataSubCategoryIdList
                        fragment.viewModel.appliedFilters.openDataSubCategoryNameList = fragment.selectedFilters.openDataSubCategoryNameList
                    }
                    11 -> {
                        fragment.viewModel.appliedFilters.areaName = fragment.selectedFilters.areaName
                        fragment.viewModel.appliedFilters.areaId = fragment.selectedFilters.areaId
                        fragment.viewModel.appliedFilters.hashMapValuesFilter["area_id"] = fragment.selectedFilters.areaId.toString()
                    }
                    13 -> {
                        fragment.viewModel.appliedFilters.eventsCatIdList = fragment.selectedFilters.eventsCatIdList
                        fragment.viewModel.appliedFilters.eventsCatNameList = fragment.selectedFilters.eventsCatNameList
                    }
                    15 -> {
                        fragment.viewModel.appliedFilters.ecoInventoryItemIds = fragment.selectedFilters.ecoInventoryItemIds
                        fragment.viewModel.appliedFilters.ecoInventoryItemNames = fragment.selectedFilters.ecoInventoryItemNames
                    }
                    16 -> {
                        fragment.viewModel.appliedFilters.pushkinId = fragment.selectedFilters.pushkinId
                        fragment.viewModel.appliedFilters.pushkinName = fragment.selectedFilters.pushkinName
                    }
                }
                // The result is posted on the parent fragment manager before dismissing. It is
                // posted even when the mode matched no branch and nothing was copied.
                fragment.parentFragmentManager.setFragmentResult("filter_accept", bundleOf("filter_accept" to true))
                fragment.dismiss()
            }
            else -> {
                // Close and any other kind dismiss without touching appliedFilters.
                fragment.dismiss()
            }
        }
    }
}
