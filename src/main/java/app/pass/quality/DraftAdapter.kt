package app.pass.quality

import androidx.recyclerview.widget.RecyclerView
import app.binding.AchieveItemBinding

/** Row of one quality mark: a check box held by its binding. */
class DraftAdapter(val binding: AchieveItemBinding) : RecyclerView.ViewHolder(binding.root)
