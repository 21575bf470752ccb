package app.messages2

import androidx.recyclerview.widget.RecyclerView
import app.binding.FilterItemBinding

/**
 * Row of IntClickHandler: keeps the adapter it belongs to ([viewModel]) for the row's click and
 * selection state.
 */
class ContentViewHolder(val viewModel: IntClickHandler, val binding: FilterItemBinding) : RecyclerView.ViewHolder(binding.root)

/** A filter row holder that IntClickHandler does not create itself. */
open class BaseViewHolder(val binding: FilterItemBinding) : RecyclerView.ViewHolder(binding.root)
