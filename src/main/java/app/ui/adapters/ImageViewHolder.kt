package app.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageRowBinding

/**
 * A row of ImageUrlAdapter: one image (binding.image).
 */
class ImageViewHolder(val binding: ImageRowBinding) : RecyclerView.ViewHolder(binding.root)
