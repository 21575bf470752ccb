package app.howto.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageRowBinding

// One onboarding page: the image row the pages adapter binds a drawable into.
internal class HowToPageViewHolder(val binding: ImageRowBinding) : RecyclerView.ViewHolder(binding.root)
