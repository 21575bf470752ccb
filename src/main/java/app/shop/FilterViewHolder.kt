package app.shop

import androidx.recyclerview.widget.RecyclerView
import app.binding.ButtonTextBinding

/**
 * One value row of an item attribute; [adapter] is kept so the row's click can move the checked
 * value.
 */
class FilterViewHolder(val adapter: ShopFilterAdapter, val binding: ButtonTextBinding) :
    RecyclerView.ViewHolder(binding.root)
