package app.adapters

import androidx.recyclerview.widget.RecyclerView
import app.viewbinding.NewsItemBinding

// One row of the home screen's news card: a news item or a special item.
class NewsViewHolder(val binding: NewsItemBinding) : RecyclerView.ViewHolder(binding.root)
