package app.shop2

import android.view.View

/**
 * The item sheet's quantity buttons: kind 0 takes one away (never below 1), kind 1 adds one (never
 * above the limit the plus button carries in its tag, else the item's maximum).
 */
class ShopQuantityClickListener(private val fragment: SettingsPreferences, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val binding = fragment.binding
        val limit = binding.plusButton.tag as Int? ?: fragment.maxQuantity
        val current = binding.quantityText.text.toString().toIntOrNull() ?: 1
        val next = if (kind == 0) maxOf(1, current - 1) else minOf(limit, current + 1)
        binding.quantityText.text = next.toString()
        binding.minusButton.isEnabled = next != 1
        binding.plusButton.isEnabled = next < limit
    }
}
