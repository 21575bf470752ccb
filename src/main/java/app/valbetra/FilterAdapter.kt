/*
 * Lists filter choices as header rows, each wrapping a FilterItem in a FilterSelection that
 * carries its selected flag. updateList replaces the rows and marks the preselected ones. Binding
 * styles each row from its flag, and clicks go to an ActionClickListener built with the adapter,
 * row, position and filter. selectedFilters and selectedCount read the flags back.
 */
package app.valbetra

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.calendar.dialog.LambdaDispatcher
import app.comments.ui.ActionClickListener
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.FilterItem
import app.binding.ItemHeaderBinding

class FilterAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<FilterSelection>()
    var clickListener: ((FilterItem, Int) -> Unit)? = null
    var multiSelect = true

    /**
     * Colors are resolved once from the context at construction. Selected rows use text_secondary
     * and the others use orange.
     */
    private val unselectedColor = ContextCompat.getColor(context, R.color.orange)
    private val selectedColor = ContextCompat.getColor(context, R.color.text_secondary)
    private val selectedDrawable = ContextCompat.getDrawable(context, R.drawable.item_category_selected)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val filter = item.filter
        with(holder as ItemViewHolder) {
            binding.header.text = filter.name
            // Both the bar and the header carry the flag, so selector-based backgrounds can follow
            // it. The text color is set in both branches because recycled holders keep their
            // earlier color.
            binding.bar.isSelected = item.selected
            binding.header.isSelected = item.selected
            if (item.selected) binding.header.setTextColor(selectedColor)
            else binding.header.setTextColor(unselectedColor)
        }
        // A fresh listener is made on each bind, carrying the position known at that moment.
        holder.itemView.setOnClickListener(ActionClickListener(this, item, position, filter))
    }

    /**
     * Builds a new list on every read, holding the selected rows' filters in row order. Changing
     * that list does not touch the adapter.
     */
    val selectedFilters: ArrayList<FilterItem>
        get() {
            val selectedItems = ArrayList<FilterSelection>()
            for (i in items) {
                if (i.selected) selectedItems.add(i)
            }
            val selectedFilters = ArrayList<FilterItem>(selectedItems.size)
            for (i in selectedItems) {
                selectedFilters.add(i.filter)
            }
            return selectedFilters
        }

    val selectedCount: Int
        get() {
            val selectedItems = ArrayList<FilterSelection>()
            for (i in items) {
                if (i.selected) selectedItems.add(i)
            }
            return selectedItems.size
        }

    /**
     * Shows [list]; the rows matching [current] start selected: [current] is an id, a name (the
     * period) or a list of ids, depending on the filter shown.
     */
    fun updateList(list: List<FilterItem>, current: Any?) {
        // Earlier rows and their selections are dropped.
        items.clear()
        for (filter in list) {
            items.add(FilterSelection(filter).apply {
                // For example, listOf(2, 5) selects the rows with id 2 and 5, a String selects the
                // row with that name, and 3 selects id 3. A null matches only a row whose id is
                // null.
                selected = when (current) {
                    is List<*> -> current.contains(filter.id)
                    is String -> current == filter.name
                    else -> current == filter.id
                }
            })
        }
        // The whole list was replaced, so every row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(ItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent))
    }
}
