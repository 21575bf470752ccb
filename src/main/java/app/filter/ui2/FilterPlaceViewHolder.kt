package app.filter.ui2

import androidx.recyclerview.widget.RecyclerView
import app.binding.ButtonTextBinding

/**
 * Row of the place list in the filter sheet; holds its binding for FilterPlaceAdapter.
 */
class FilterPlaceViewHolder(val binding: ButtonTextBinding) : RecyclerView.ViewHolder(binding.root)
