/*
 * Shows a check mark on each drop-down row whose text matches the value currently selected in the
 * owning screen. The mode chosen at construction decides both which selection is compared and
 * which type the stored owner is cast back to: modes 0 and 1 read the filter sheet's category or
 * status, and any other mode reads the settings screen's selected address. The owner is therefore
 * a precondition: any mode other than 0 or 1 requires a SettingsPreferences owner, or the cast
 * throws.
 */
package app.shop.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import app.shop2.SettingsPreferences
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CheckedItemAdapter : ArrayAdapter<String> {
    /**
     * Mode 0 compares against the category name and mode 1 against the status name. Every other
     * value compares against the selected address id, and the SettingsPreferences constructor
     * always sets it to 2.
     */
    val mode: Int
    val owner: BottomSheetDialogFragment

    /**
     * Pass only 0 or 1 here, because any other mode makes getDropDownView cast this owner to
     * SettingsPreferences.
     */
    constructor(owner: ShopFilterSheet, context: Context, mode: Int) : super(context, 2131558803, 2131362872) {
        this.mode = mode
        this.owner = owner
    }

    constructor(owner: SettingsPreferences, context: Context) : super(context, 2131558801, 2131362872) {
        this.mode = 2
        this.owner = owner
    }

    /**
     * Every branch lets ArrayAdapter inflate or reuse the row and bind its text, then sets only
     * the check state.
     */
    override fun getDropDownView(position: Int, view: View?, parent: ViewGroup): View {
        when (mode) {
            0 -> {
                val dropdownView = super.getDropDownView(position, view, parent)
                val checkedTextView = dropdownView.findViewById<CheckedTextView>(2131362872)
                val fragment = owner as ShopFilterSheet
                val currentValue = fragment.viewModel.selectedFilter.category_name
                val itemAtPosition = fragment.dropdownAdapter?.getItem(position)
                // This is plain string equality, so a null selected category never checks a row
                // with text.
                checkedTextView.isChecked = currentValue == itemAtPosition
                return dropdownView
            }
            1 -> {
                val dropdownView = super.getDropDownView(position, view, parent)
                val checkedTextView = dropdownView.findViewById<CheckedTextView>(2131362872)
                val fragment = owner as ShopFilterSheet
                val currentValue = fragment.viewModel.selectedFilter.status_name
                val itemAtPosition = fragment.sortAdapter.getItem(position)
                checkedTextView.isChecked = currentValue == itemAtPosition
                return dropdownView
            }
            else -> {
                val dropdownView = super.getDropDownView(position, view, parent)
                val checkedTextView = dropdownView.findViewById<CheckedTextView>(2131362872)
                val fragment = owner as SettingsPreferences
                val pair = fragment.viewModel.addresses.value
                val addresses = pair?.first
                val shopAddress = if (pair != null && addresses != null) {
                    addresses.find { it.point_name == fragment.addressAdapter?.getItem(position) }
                } else {
                    null
                }
                // A row is checked when its address id equals the selected id. For example, a row
                // reading "North" whose address has point_id 7 is checked only while
                // selectedAddressId holds 7. If the addresses are not loaded, shopAddress is null,
                // so a row is checked only when the selected id is also null.
                checkedTextView.isChecked = fragment.viewModel.selectedAddressId.value == shopAddress?.point_id
                return dropdownView
            }
        }
    }
}
