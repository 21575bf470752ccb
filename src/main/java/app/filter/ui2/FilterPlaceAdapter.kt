/*
 * Binds a single-choice list of FilterItem rows, each showing its name. The row equal to
 * selectedItem gets the selected color and an end drawable. Callers fill items and set
 * selectedItem directly, then call a notify method themselves. Each row's click goes to a
 * DismissHandler that holds this adapter and the row's item.
 */
package app.filter.ui2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ButtonTextBinding
import app.photos.DismissHandler
import app.ui.PhotoLoader
import app.ui.views.ViewUtils
import app.vote2.ActionLambda
import com.weltevik.managetogether.core.models.FilterItem

class FilterPlaceAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The caller owns and mutates this list. ShopSortBottomSheet clears and refills it.
     */
    val items = ArrayList<FilterItem>()
    var itemClickListener: ActionLambda? = null
    /**
     * Rows are matched with ==, so FilterItem's equals decides which row is marked. A null value
     * marks no row.
     */
    var selectedItem: FilterItem? = null

    /**
     * Both colors are resolved once, from the constructor's context.
     */
    private val normalColor: Int = ContextCompat.getColor(context, 2131099827)
    private val selectedColor: Int = ContextCompat.getColor(context, 2131099684)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FilterPlaceViewHolder(
            ButtonTextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }

    override fun getItemCount(): Int = items.size

    /**
     * For example, with 3 items, rows 0 and 1 show primaryView and row 2 hides it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as FilterPlaceViewHolder
        val item = items[position]

        val binding = viewHolder.binding
        val primaryView = binding.primaryView
        val secondaryView = binding.secondaryView as TextView

        // the divider is hidden on the last row
        ViewUtils.setVisible(
            primaryView,
            viewHolder.getAbsoluteAdapterPosition() != items.size - 1,
            true
        )

        secondaryView.setText(item.name)

        // Both branches set the color and the drawable, because recycled holders would otherwise
        // keep the previous row's look.
        if (selectedItem == item) {
            secondaryView.setTextColor(selectedColor)
            secondaryView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                2131231625,
                0
            )
        } else {
            secondaryView.setTextColor(normalColor)
            secondaryView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }

        // The click action is replaced on every bind so it always holds the item currently bound.
        PhotoLoader.setOnClickAction(
            holder.itemView,
            DismissHandler(
                27,
                this,
                item
            )
        )
    }

}
