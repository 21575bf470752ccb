/*
 * Runs the sheet's two button actions, reading filterItems, filterKey and the view model only at
 * click time. The sheet therefore has to be past onViewCreated.
 */
package app.filter.ui2

import androidx.core.os.bundleOf
import app.valbetra.FilterViewModel

// Mode 0 applies the selected filter before closing the sheet; any other mode only closes it.
class FilterClickHandler(
    val sheet: FilterBottomSheet2,
    val mode: Int
) : Function1<Any?, Unit> {

    override fun invoke(view: Any?) {
        when (mode) {
            0 -> {
                // Each selected item with a value overwrites the key, so the last one in list
                // order wins. For example, if A has "5" and B has "7" and both are selected, the
                // key ends up holding "7". "filter_accept" is posted once for each such write.
                for (item in sheet.filterItems) {
                    if (item.isSelected && sheet.filterKey != null && item.value != null) {
                        (sheet.viewModel.value as FilterViewModel).appliedFilters.hashMapValuesFilter.put(sheet.filterKey!!, item.value)
                        sheet.getParentFragmentManager().setFragmentResult(
                            "filter_accept",
                            bundleOf(Pair("filter_accept", true))
                        )
                    }
                    // a new category invalidates the chosen theme
                    if (item.isSelected && item.value != null && sheet.filterKey == "cat_id" &&
                        (sheet.viewModel.value as FilterViewModel).appliedFilters.hashMapValuesFilter.get("theme_id") != null
                    ) {
                        (sheet.viewModel.value as FilterViewModel).appliedFilters.hashMapValuesFilter.remove("theme_id")
                    }
                }
                // The sheet is dismissed even when nothing was selected, and in that case no
                // result is posted.
                sheet.dismiss()
            }
            else -> { sheet.dismiss() }
        }
    }

}
