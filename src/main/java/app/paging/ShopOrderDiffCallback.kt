/*
 * Tells DiffUtil that two shop orders are the same row when their order_id matches, and that the
 * row needs no rebind only when both items are equal.
 */
package app.paging

import androidx.recyclerview.widget.DiffUtil
import com.weltevik.managetogether.core.models.ShopOrderItem

class ShopOrderDiffCallback : DiffUtil.ItemCallback<ShopOrderItem>() {
    override fun areItemsTheSame(oldItem: ShopOrderItem, newItem: ShopOrderItem): Boolean {
        return newItem.order_id == oldItem.order_id
    }

    override fun areContentsTheSame(oldItem: ShopOrderItem, newItem: ShopOrderItem): Boolean {
        return oldItem == newItem
    }
}
