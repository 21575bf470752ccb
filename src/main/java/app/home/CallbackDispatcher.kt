/*
 * Routes one callback value to a handler chosen by the integer action code fixed at construction,
 * and also serves as the catalog fragment's chip-group listener for picking a category. The target
 * is kept as Any and cast on each call, so the code must match the target's real type or a
 * ClassCastException is thrown.
 */
package app.home

import galdavia.organization2.CommonCallback

import catalogui.CatalogFragment

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

import handlers.ActionHandler
import handlers.EventHandler
import handlers.ResultHandler

import lists.ListHandler

import app.functions.ValueConsumer

import settings.SettingsHandler

class CallbackDispatcher(
    val target: Any,
    val action: Int
) : ValueConsumer<Any>, ChipGroup.OnCheckedChangeListener {
    override fun accept(value: Any) {
        when (action) {
            0, 2, 4, 7, 8, 11 -> (target as CommonCallback).invoke(value)
            1, 3, 5, 6, 9, 10, 12 -> (target as HomeEventHandler).invoke(value)
            14, 16, 18, 19, 21, 22, 23 -> (target as ActionHandler).invoke(value)
            15, 17, 20, 28 -> (target as ResultHandler).invoke(value)
            24 -> (target as ListHandler).invoke(value)
            25 -> (target as SettingsHandler).invoke(value)
            26, 27 -> (target as EventHandler).invoke(value)
            else -> (target as ActionHandler).invoke(value)
        }
    }

    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        target as CatalogFragment
        // Nothing happens when the group has no chip with that id; otherwise the chip's tag must
        // be an Int.
        group.findViewById<Chip>(checkedId)?.let { chip ->
            target.viewModel.selectedCategory = chip.tag as Int
            target.viewModel.reload()
        }
    }
}
