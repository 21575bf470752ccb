package app.news

import androidx.recyclerview.widget.RecyclerView
import binding.ItemNewsComplexBinding

/** One news row (item_news_complex) with its binding. */
class NewsViewHolder(val binding: ItemNewsComplexBinding) : RecyclerView.ViewHolder(binding.root)
