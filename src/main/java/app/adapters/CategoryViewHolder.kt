package app.adapters

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemLegendBinding
import app.binding.RecyclerListBinding2
import com.weltevik.managetogether.R

// One row of the open-data category list: a tinted category icon and its title.
class CategoryViewHolder(val binding: ItemLegendBinding) : RecyclerView.ViewHolder(binding.root) {
    val tintColor: Int = ContextCompat.getColor(binding.root.context, R.color.t_icon)
}

// The compact row of the same list.
class CompactCategoryViewHolder(val binding: RecyclerListBinding2) : RecyclerView.ViewHolder(binding.root)
