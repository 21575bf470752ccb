package app.filter.adapter

import adapterdelegates.DiffItem
import com.google.android.material.chip.Chip
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.FilterItem

/**
 * Chip rows of the filter sheet: one chip per FilterItem, checked while the item is selected.
 * A click selects the item alone in its row and reports it.
 */
fun statusFilterDelegate(onClick: (FilterItem) -> Unit): AdapterDelegate<List<DiffItem>> =
    filterChipDelegate(onClick)

fun filterValueDelegate(onClick: (FilterItem) -> Unit): AdapterDelegate<List<DiffItem>> =
    filterChipDelegate(onClick)

private fun filterChipDelegate(onClick: (FilterItem) -> Unit) =
    adapterDelegateViewBinding<FilterItem, DiffItem, ViewBinding>({ inflater, parent ->
        val view = inflater.inflate(R.layout.filter_chip_view, parent, false)
        ViewBinding { view }
    }) {
        val chip = binding.root as Chip
        chip.setOnClickListener {
            val row = (bindingAdapter as? com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter<*>)?.items
            row?.forEach { (it as? FilterItem)?.isSelected = false }
            item.isSelected = true
            bindingAdapter?.notifyDataSetChanged()
            onClick(item)
        }
        bind {
            chip.text = item.name
            chip.isChecked = item.isSelected
        }
    }
