package ui.items

import androidx.recyclerview.widget.RecyclerView
import app.binding.TextPanelBinding

/** Holder of a reason row of [ListAdapterHolder]. */
class SimpleViewHolder(val binding: TextPanelBinding) : RecyclerView.ViewHolder(binding.root)
