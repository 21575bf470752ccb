package app.shop3

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemDraftBinding

/**
 * Holds one catalog row's binding.
 */
class SwitchHolder(val binding: ItemDraftBinding) : RecyclerView.ViewHolder(binding.root)
