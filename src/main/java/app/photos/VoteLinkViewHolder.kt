package app.photos

import androidx.recyclerview.widget.RecyclerView
import app.binding.TextLinearBinding

/**
 * Holder of a link row of the vote's files list.
 */
class VoteLinkViewHolder(val binding: TextLinearBinding) : RecyclerView.ViewHolder(binding.root)
