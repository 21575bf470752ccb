package app.events2

import androidx.recyclerview.widget.RecyclerView
import app.binding.CardBinding

/**
 * Holder of one event card in EventAdapter and ToggleEventAdapter.
 */
class FragmentResultListener2(val binding: CardBinding) : RecyclerView.ViewHolder(binding.root)
