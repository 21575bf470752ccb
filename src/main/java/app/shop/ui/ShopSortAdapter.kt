/*
 * Lists the sort names in a RecyclerView and marks the row at selectedPosition with a tick and the
 * accent colour. Each row's click goes through an ActionCallback built from the adapter, holder
 * and sort name.
 */
package app.shop.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ButtonTextBinding
import app.ui.ActionCallback
import app.ui.setOnClickAction
import app.ui.views.setVisible
import com.weltevik.managetogether.R

class ShopSortAdapter(
    val context: Context,
    val onSortClick: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Index into sorts of the marked row; it starts at 0. A value matching no row, such as -1,
     * marks none.
     */
    var selectedPosition = 0
    override fun getItemCount() = sorts.size
    val sorts = ArrayList<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ButtonTextBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ShopSortViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val sortItem = sorts[position]
        (holder as ShopSortViewHolder).run {
            val card = binding.primaryView
            val textView = binding.secondaryView as TextView
            // primaryView is shown on every row but the last. With three sorts, only row 2 hides
            // it.
            card.setVisible(holder.absoluteAdapterPosition != (adapter.sorts.size - 1), true)
            textView.setText(sortItem)
            itemView.setOnClickAction(
                ActionCallback(
                    adapter,
                    holder,
                    sortItem
                )
            )
            // Both branches set the drawable and colour because recycled holders keep the previous
            // row's look. With selectedPosition 1, row 1 gets the tick and accent colour and rows
            // 0 and 2 go grey.
            when (adapter.selectedPosition) {
                holder.layoutPosition -> {
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0, 0, R.drawable.ic_done, 0
                    )
                    textView.setTextColor(ContextCompat.getColor(adapter.context, R.color.accent))
                }
                else -> {
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    textView.setTextColor(ContextCompat.getColor(adapter.context, R.color.grey_800))
                }
            }
        }
    }
}
