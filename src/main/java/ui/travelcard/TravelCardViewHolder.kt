package ui.travelcard

import androidx.recyclerview.widget.RecyclerView
import app.panel.ImageButtonPanel

/** Row of one travel card offer, held by its panel binding. */
class TravelCardViewHolder(val binding: ImageButtonPanel) : RecyclerView.ViewHolder(binding.root)
