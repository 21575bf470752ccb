package app.map

import androidx.recyclerview.widget.RecyclerView
import app.binding.EvacuationItemBinding

/** Row of SuggestAdapter: the title and subtitle of one search suggestion. */
class SuggestViewHolder(val binding: EvacuationItemBinding) : RecyclerView.ViewHolder(binding.root)
