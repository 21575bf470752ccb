package app.photos

import androidx.recyclerview.widget.RecyclerView
import app.panel.ImageButtonPanel

/**
 * Holder of a person row of the vote's people list.
 */
class VotePeopleViewHolder(val binding: ImageButtonPanel) : RecyclerView.ViewHolder(binding.root)
