package app.cabinet

import androidx.recyclerview.widget.RecyclerView
import app.binding.FilterItemBinding

/** A row of [YearSelectionAdapter]: one checkable option. */
class YearViewHolder(val adapter: YearSelectionAdapter, val binding: FilterItemBinding) : RecyclerView.ViewHolder(binding.root)
