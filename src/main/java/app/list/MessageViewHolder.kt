package app.list

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCardBinding

/**
 * One message card of the list.
 */
class MessageViewHolder(val binding: ItemCardBinding) : RecyclerView.ViewHolder(binding.root)
