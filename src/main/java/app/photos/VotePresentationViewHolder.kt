package app.photos

import androidx.recyclerview.widget.RecyclerView
import app.binding.TextLinearBinding

/**
 * Holder of a presentation row of the vote.
 */
class VotePresentationViewHolder(val binding: TextLinearBinding) : RecyclerView.ViewHolder(binding.root)
