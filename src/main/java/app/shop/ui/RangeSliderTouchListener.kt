/*
 * Keeps the price label and the shared selected filter in step with a two-thumb range slider.
 * Touch start only refreshes the label. Touch stop also writes both thumbs and the slider bounds
 * into the filter, then refreshes the sheet's buttons.
 */
package app.shop.ui

import com.google.android.material.slider.RangeSlider

// Slider touch listener that updates the price label and stores the chosen range in the selected filter.
class RangeSliderTouchListener(
    val fragment: ShopFilterSheet
) : RangeSlider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: RangeSlider) {
        fragment.binding.priceText.text = fragment.getString(2131952654).format(
            slider.values.first().toInt(),
            slider.values.last().toInt()
        )
    }

    override fun onStopTrackingTouch(slider: RangeSlider) {
        val minValue = slider.values.first()
        val maxValue = slider.values.last()
        // toInt truncates the values, so a thumb at 99.9 is stored as 99.
        fragment.viewModel.selectedFilter.max_price = maxValue.toInt()
        fragment.viewModel.selectedFilter.min_price = minValue.toInt()
        fragment.viewModel.selectedFilter.value_from = slider.valueFrom.toInt()
        fragment.viewModel.selectedFilter.value_to = slider.valueTo.toInt()
        fragment.binding.priceText.text = fragment.getString(2131952654).format(minValue.toInt(), maxValue.toInt())
        fragment.updateButtons()
    }
}
