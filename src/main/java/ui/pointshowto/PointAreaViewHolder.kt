package ui.pointshowto

import androidx.recyclerview.widget.RecyclerView
import app.binding.MultiLayoutBinding

/**
 * One item_point_area row; the binding's root is the row view.
 */
class PointAreaViewHolder(val binding: MultiLayoutBinding) : RecyclerView.ViewHolder(binding.root)
