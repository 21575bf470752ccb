package app.events2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.EventItemBinding

/** A ticket row (event_item) with its binding. */
class EventViewHolder(val binding: EventItemBinding) : RecyclerView.ViewHolder(binding.root)
