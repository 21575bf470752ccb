package app.filter.ui2

import app.photos.DismissHandler
import com.weltevik.managetogether.core.models.FilterItem
import com.weltevik.managetogether.core.models.FilterMessagesItem

/** The place picker of the message filters: the same sheet as the shop's place list. */
typealias FilterPlaceBottomFragment = ShopSortBottomSheet

/**
 * The values sheet of one message filter ([key]): the chosen value is stored for that key in the
 * parent FilterFragment's applied filters and the sheet is redrawn.
 */
object FilterBottomValuesFragment {
    fun newInstance(items: List<FilterItem>, key: String): ShopSortBottomSheet {
        val sheet = ShopSortBottomSheet.newInstance(key, null, ArrayList(items))
        sheet.selectionListener = { item ->
            (sheet.parentFragment as? FilterFragment)?.let { DismissHandler(26, it, FilterMessagesItem(key = key))(item) }
        }
        return sheet
    }
}
