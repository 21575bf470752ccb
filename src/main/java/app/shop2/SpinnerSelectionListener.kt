/*
 * Reacts to spinner selections for several screens, with type choosing which fragment it casts to
 * and what a pick changes. Type 0 turns the picked address name into a location id for the view
 * model's pricing observer, type 1 copies the picked status into the sheet's filter and refreshes
 * its buttons, and every other type copies the picked reason into the fragment's reason input.
 * Each branch casts fragment unchecked, so type must match the fragment passed in or the cast
 * throws ClassCastException.
 */
package app.shop2

import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import app.shop.ui.ShopFilterSheet
import app.blockreason.BlockReasonFragment
import app.blockreason.BlockReasonFragment as ShopStatusFragment
import com.weltevik.managetogether.core.models.ShopOrderStatus

class SpinnerSelectionListener(
    val fragment: Fragment,
    val type: Int // 0 Address // 1 StatusFilter // 2 BlockReason // 3 ShopStatusFragment
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (type) {
            0 -> handleAddressSelection(position)  // SettingsPreferences
            1 -> handleStatusSelection(position)   // ShopFilterSheet
            2 -> {
                val value = parent!!.adapter.getItem(position)
                val item = value as String
                val frag = fragment as BlockReasonFragment
                // The first reason entry is skipped, so picking it leaves the input as it was;
                // setSelection puts the cursor after the new text.
                if (item != frag.reasons[0]) {
                    frag.binding.reasonInput.setText(item)
                    frag.binding.reasonInput.setSelection(item.length)
                }
            }

            else -> {
                val value = parent!!.adapter.getItem(position)
                val item = value as String
                val frag = fragment as ShopStatusFragment
                if (item != frag.reasons[0]) {
                    frag.binding.reasonInput.setText(item)
                    frag.binding.reasonInput.setSelection(item.length)
                }
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    private fun handleStatusSelection(position: Int) {
        val sheet = fragment as ShopFilterSheet
        // A null adapter or item gives an empty name; if no status has that name, both filter
        // fields are set to null.
        val statusName = (sheet.sortAdapter?.getItem(position) as String?).orEmpty()
        @Suppress("UNCHECKED_CAST")
        val status = (sheet.viewModel.priceLiveData.value as List<ShopOrderStatus>?)?.find { it.status_name == statusName }
        
        sheet.viewModel.selectedFilter.apply {
            this.status_name = status?.status_name
            this.status_id = status?.status_id
        }
        
        sheet.updateButtons()
    }

    private fun handleAddressSelection(position: Int) {
        val settings = fragment as SettingsPreferences
        
        val locationName = (settings.addressAdapter?.getItem(position) as String?).orEmpty()
        // An unmatched or missing name likewise yields a null locationId, which is still passed to
        // update.
        val locationId = settings.viewModel.quantityData.value
            ?.first
            ?.firstOrNull { it.locationName == locationName }
            ?.locationId
            
        settings.viewModel.pricingObserver.update(locationId)
    }
}
