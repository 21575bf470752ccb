/*
 * Routes checked-state changes from several screens through one listener, where the constructor's
 * kind picks a branch and target is cast to the type that branch expects. A kind paired with the
 * wrong target fails with a ClassCastException on the first toggle. Most branches push the new
 * state into the target's view model and then refresh the target.
 */
package app.ui.personalneed

import android.widget.CompoundButton
import app.calendar3.EventsFragment
import app.filter.ui2.FilterFragment
import app.health.MyHealthFragment
import app.paging.ClickCallback
import app.shop3.ShopFragment
import app.shop.ui.ShopFilterSheet
import app.ui.views.ViewUtils
import com.google.android.material.chip.Chip

internal class CheckedChangeHandler(private val target: Any, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
    // Any kind outside 0 to 6 falls to the last branch, which casts target to EventsFragment.
    when (kind) {
      0 -> (target as PersonalNeedFragment).updateSuburbanTrip(isChecked)
      // The submit button is enabled only while the box is checked and the PIN holds exactly 4
      // characters, so with 3 characters it stays disabled even when checked.
      1 -> (target as MyHealthFragment).binding.submitButton.isEnabled = isChecked && (target as MyHealthFragment).binding.pinInput.text.length == 4
      2 -> {
        // Unchecking leaves the status id as it was, yet the filter is re-applied in both cases.
        if (isChecked) (target as ClickCallback).viewModel.selectedFilter.statusId = button.tag as Int
        (target as ClickCallback).viewModel.applyFilter()
      }
      3 -> {
        if (isChecked) {
            // The tag is added only when absent and removed only when present, so checkedTypes
            // gets no duplicates; if checkedTypes is null, both comparisons are false and nothing
            // changes.
            if ((target as ShopFragment).viewModel.filter.checkedTypes?.contains(button.tag as Int) == false) (target as ShopFragment).viewModel.filter.checkedTypes?.add(button.tag as Int)
        } else if ((target as ShopFragment).viewModel.filter.checkedTypes?.contains(button.tag as Int) == true) (target as ShopFragment).viewModel.filter.checkedTypes?.remove(button.tag as Int)
        (target as ShopFragment).searchDebouncer()
        (target as ShopFragment).updateFilterIcon((target as ShopFragment).viewModel.filter.isDefault)
      }
      4 -> {
        if (isChecked) {
            if ((target as ShopFilterSheet).viewModel.filter.checkedTypes?.contains(button.tag as Int) == false) (target as ShopFilterSheet).viewModel.filter.checkedTypes?.add(button.tag as Int)
        } else if ((target as ShopFilterSheet).viewModel.filter.checkedTypes?.contains(button.tag as Int) == true) (target as ShopFilterSheet).viewModel.filter.checkedTypes?.remove(button.tag as Int)
        (target as ShopFilterSheet).updateButtons()
      }
      5 -> (target as Chip).isChecked = isChecked
      6 -> {
        (target as FilterFragment).viewModel.filter.isChecked = isChecked
        (target as FilterFragment).applyFilters()
      }
      else -> {
        (target as EventsFragment).updateFilterButton((target as EventsFragment).binding.tabLayout.selectedTabPosition)
        (target as EventsFragment).setContentMode(isChecked)
        ViewUtils.setVisible((target as EventsFragment).binding.contentLayout, false, false)
        (target as EventsFragment).setTabsEnabled(true)
      }
    }
    }
}
