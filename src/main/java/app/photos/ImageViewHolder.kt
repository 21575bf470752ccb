package app.photos

import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageRowBinding

/**
 * Holder of one photo of an image list.
 */
class ImageViewHolder(val binding: ImageRowBinding) : RecyclerView.ViewHolder(binding.root)
