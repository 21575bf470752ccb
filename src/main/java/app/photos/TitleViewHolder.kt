package app.photos

import androidx.recyclerview.widget.RecyclerView
import com.weltevik.managetogether.databinding.ItemPhotoTitleBinding

/** A list's section title row. */
class TitleViewHolder(val binding: ItemPhotoTitleBinding) : RecyclerView.ViewHolder(binding.root)
