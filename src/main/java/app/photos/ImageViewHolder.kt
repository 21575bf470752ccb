package app.photos

import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageRowBinding

/**
 * Holder of one photo of an image list.
 */
class ImageViewHolder(val binding: ImageRowBinding) : RecyclerView.ViewHolder(binding.root)

/** The image list's holder, under the name the list's click listener reads. */
typealias ImageListViewHolder = ImageViewHolder
