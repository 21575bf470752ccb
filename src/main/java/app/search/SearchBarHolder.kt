package app.search

import androidx.recyclerview.widget.RecyclerView
import app.binding.VariantBinding

/**
 * A search bar row: its binding's extra view is the text field, its container the part shown while
 * nothing is searched (ClickHandler 2).
 */
class SearchBarHolder(val binding: VariantBinding) : RecyclerView.ViewHolder(binding.root)
