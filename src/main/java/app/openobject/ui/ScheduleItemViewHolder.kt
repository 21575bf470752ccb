package app.openobject.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.ScheduleItemBinding

/** Schedule row of DetailAdapter (type 3). */
class ScheduleItemViewHolder(val binding: ScheduleItemBinding) : RecyclerView.ViewHolder(binding.root)
