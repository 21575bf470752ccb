package app.map.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.TextLinearBinding

/** Row of ClusterAdapter: the name of one object of a map cluster. */
internal class ClusterViewHolder(val binding: TextLinearBinding) : RecyclerView.ViewHolder(binding.root)
