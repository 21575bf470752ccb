package app.openobject.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.MessageItemBinding

/** Grid row of DetailAdapter (type 2): one article title. */
class GridItemViewHolder(val binding: MessageItemBinding) : RecyclerView.ViewHolder(binding.root)
