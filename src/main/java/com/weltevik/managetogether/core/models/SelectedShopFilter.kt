package com.weltevik.managetogether.core.models

import java.io.Serializable

/**
 * Sentinels: -1 marks no label, category or status, "" no name, and null prices mean no bound.
 * Serializable lets the whole filter travel in an Intent or Bundle.
 */
data class SelectedShopFilter(
    var label_id: Int? = -1,
    var label_name: String? = "",
    var category_id: Int? = -1,
    var category_name: String? = "",
    var min_price: Int? = null,
    var max_price: Int? = null,
    var value_from: Int? = null,
    var value_to: Int? = null,
    var checkedTypes: ArrayList<Int>? = arrayListOf(),
    var status_id: Int? = -1,
    var labels: List<ShopLabelType>? = listOf(),
    var status_name: String? = ""
): Serializable {
    /** A reset filter that keeps only the lowest price bound. */
    constructor(minPrice: Int?) : this(min_price = minPrice)

    /** The lowest price bound, as the filter sheet reads it. */
    val minPrice: Int? get() = min_price

    // True when no label, category, type or price range narrower than the full range is selected
    fun isDefault(): Boolean {
        // A price range counts as default only while min/max equal value_from/value_to; label_name
        // and checkedTypes compare by content, so a null list is not default.
        return label_id == -1
                && label_name == ""
                && category_id == -1
                && min_price == value_from
                && max_price == value_to
                && checkedTypes == arrayListOf<Int>()
    }

    // True when any of the filtering values differs from the given filter
    fun differsFrom(newShopFilter: SelectedShopFilter): Boolean {
        // Names, value_from/value_to and labels are ignored here, so changing only those does not
        // count as a change.
        return this.category_id != newShopFilter.category_id
                || this.label_id != newShopFilter.label_id
                || this.max_price != newShopFilter.max_price
                || this.min_price != newShopFilter.min_price
                || this.status_id != newShopFilter.status_id
                || this.checkedTypes != newShopFilter.checkedTypes
    }
}
