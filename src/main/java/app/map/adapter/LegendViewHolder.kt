package app.map.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemLegendBinding

/** Row of LegendAdapter: a colour dot and the legend name. */
internal class LegendViewHolder(val binding: ItemLegendBinding) : RecyclerView.ViewHolder(binding.root)
