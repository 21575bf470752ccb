/*
 * Shows a list of filter strings as rows, each with a radio button and an icon. Only one-character
 * entries show the icon, and at most one row is checked, tracked by position. Callers fill items
 * and then call setSelectedValue, which finds that value's position and rebinds every row.
 * onBindViewHolder checks each row against selectedPosition and attaches a ClickListener that
 * holds the adapter and the row's string. onCreateViewHolder inflates the row and builds its
 * binding, and it throws if either required child view is missing.
 */
package app.shop

import app.ui.views.ViewUtils
import app.ui.views.ViewInflater
import com.weltevik.managetogether.R
import app.binding.ButtonTextBinding
import ui.list.ClickListener
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

class ShopFilterAdapter(val callback: (String?) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<String>()

    /**
     * NO_POSITION (-1) means no row is checked. setSelectedValue lands here too when the value is
     * not in items, because indexOf returns -1.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    fun setSelectedValue(defValue: String) {
        selectedPosition = items.indexOf(defValue)
        // Every row is rebound so that the previously checked row is cleared as well as the new
        // one checked.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as FilterViewHolder
        val adapter = holder.adapter
        val binding = holder.binding
        val data = items[position]
        val iconView = binding.primaryView as ImageButton
        val labelView = binding.secondaryView as AppCompatRadioButton

        // The icon is only shown for single-character entries
        ViewUtils.setVisible(iconView, data.length == 1, false)
        // Rows are recycled, so the single-character branch must clear a background left by an
        // earlier multi-character entry. An empty string also takes that branch, with its icon
        // hidden.
        if (data.length > 1) {
            labelView.setBackgroundResource(R.drawable.shop_filter_market)
        } else {
            labelView.setBackgroundResource(0)
            iconView.isSelected = holder.absoluteAdapterPosition == adapter.selectedPosition
        }
        labelView.text = data
        labelView.isChecked = holder.absoluteAdapterPosition == adapter.selectedPosition
        labelView.setOnClickListener(ClickListener(3, adapter, data))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewInflater.inflate(parent, 2131558643, parent, false)
        // Holds the id of the last child looked up, so the exception names whichever required view
        // was not found.
        var missingId = 2131361937
        val button = ViewBindings.findChildViewById<ImageButton>(view, 2131361937)
        if (button != null) {
            missingId = 2131362084
            val radioButton = ViewBindings.findChildViewById<AppCompatRadioButton>(view, 2131362084)
            if (radioButton != null) {
                val layout = view as ConstraintLayout
                val binding = ButtonTextBinding(layout, button, radioButton, 1)
                return FilterViewHolder(this, binding)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
