package app.shop.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.ButtonTextBinding

/**
 * One sort row; [adapter] is kept so the row's click can move the selection in its list.
 */
class ShopSortViewHolder(val adapter: ShopSortAdapter, val binding: ButtonTextBinding) :
    RecyclerView.ViewHolder(binding.root)
