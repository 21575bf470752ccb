package app.filter.ui

import com.weltevik.managetogether.core.models.FilterItem
import com.weltevik.managetogether.core.models.FilterMessagesItem

/**
 * case 0 accepts FilterMessagesItem; every other case accepts FilterItem. The list and position
 * arguments are ignored.
 */
class FilterPredicate(val case: Int) : (Any?, List<Any?>, Int) -> Boolean {
    /** The item check of a list whose second number (the delegate's position) is not needed. */
    constructor(case: Int, @Suppress("UNUSED_PARAMETER") position: Int) : this(case)

    override fun invoke(p1: Any?, p2: List<Any?>, p3: Int): Boolean {
        return when (case) {
            0 -> p1 is FilterMessagesItem
            1 -> p1 is FilterItem
            2 -> p1 is FilterItem
            else -> p1 is FilterItem
        }
    }

    companion object {
        @JvmField val MY_IDEAS_PERIOD = FilterKind(5)
        @JvmField val PUSH_KIN = FilterKind(2)
        @JvmField val MAP_LOCATION = FilterKind(11)
        @JvmField val PAY_TYPE = FilterKind(12)
        @JvmField val CITY_PUSHKIN = FilterKind(16)
        @JvmField val MY_PROBLEMS_CAT = FilterKind(3)
        @JvmField val MY_IDEAS_IDEAS = FilterKind(8)
        // The open data category (6) and the status list (7) of the filter sheet.
        @JvmField val CATEGORY_FILTER = FilterKind(6)
        @JvmField val STATUS_FILTER = FilterKind(7)
    }
}
