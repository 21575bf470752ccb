package app.adapters

import androidx.recyclerview.widget.RecyclerView
import app.binding.ButtonTextBinding

// One story in the home screen's stories row: its preview image in a card.
class StoryViewHolder(val adapter: ResultAdapter, val binding: ButtonTextBinding) : RecyclerView.ViewHolder(binding.rootView)
