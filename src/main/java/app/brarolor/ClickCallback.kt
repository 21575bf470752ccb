package app.brarolor

import androidx.recyclerview.widget.RecyclerView
import app.binding.ChipGroupBinding

/** Holder of one eco action card of EcoActionAdapter; its clicks are set on every bind. */
class ClickCallback(val binding: ChipGroupBinding) : RecyclerView.ViewHolder(binding.root)
