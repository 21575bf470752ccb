/*
 * Click handler on a ShopFragment whose kind picks the action. The actions are toggling an item's
 * favourite through the view model's connectivity check, opening the sort, points or filter sheet
 * in the child fragment manager, clearing the search field, or showing an item's details. The
 * payload is cast to ShopItem or View according to kind, so a payload of the other type throws
 * ClassCastException.
 */
package app.shop3

import android.view.View
import app.points.PointsSheetFragment
import app.company.ScreenAction
import app.shop.ui.ShopFilterSheet
import app.shop.ui.ShopSortSheet
import com.weltevik.managetogether.core.models.ShopItem
import android.os.Bundle

class ItemSelectCallback(private val target: ShopFragment, private val kind: Int) : Function1<Any?, Any> {
    override fun invoke(payload: Any?): Any {
        when (kind) {
            0 -> {
                payload as ShopItem
                val viewModel = target.viewModel
                // The favourite toggle for this item's id runs only through runIfConnected, and
                // the view model is passed so the action can reach its repository.
                viewModel.runIfConnected(viewModel.context, ScreenAction(payload.id, 2, viewModel))
                return Unit
            }
            1 -> {
                payload as View
                ShopSortSheet().show(target.getChildFragmentManager(), "")
                return Unit
            }
            2 -> {
                payload as View
                // Clearing the Editable in place empties the field without replacing its text
                // object.
                target.binding.searchInput.getText()?.clear()
                return Unit
            }
            3 -> {
                payload as View
                val viewModel = target.viewModel
                val sheet = PointsSheetFragment.companionFactory.createDefaultScreenFragment(1)
                sheet.show(target.getChildFragmentManager(), "")
                return Unit
            }
            4 -> {
                payload as View
                val viewModel = target.viewModel
                val bundle = Bundle()
                // checkedTypes gets its own ArrayList, so the sheet's copy does not share that
                // list with the view model's filter; null stays null.
                val copy = viewModel.selectedFilter.copy()
                val checkedTypes = viewModel.selectedFilter.checkedTypes
                copy.checkedTypes = if (checkedTypes != null) ArrayList(checkedTypes) else null
                bundle.putSerializable("selected_shop_data", copy)
                bundle.putInt("shop_screen_filter", 10)
                val filter = ShopFilterSheet.newInstance(bundle)
                filter.show(target.getChildFragmentManager(), "")
                return Unit
            }
            5 -> {
                payload as ShopItem
                target.viewModel.showItemDetails(payload, target)
                return Unit
            }
            else -> {
                payload as ShopItem
                target.viewModel.showItemDetails(payload, target)
                return Unit
            }
        }
    }
}
