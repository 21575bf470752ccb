package app.direction

import androidx.recyclerview.widget.RecyclerView
import app.binding.ButtonTextBinding

/**
 * One item_button_text row of DirectionIdeaAdapter; the binding's root is the row view.
 */
class DirectionIdeaViewHolder(val binding: ButtonTextBinding) : RecyclerView.ViewHolder(binding.root)
