/*
 * Presents company locations as checkboxes, keeps each row's checked state in its
 * CompanySelectionItem and exposes the address IDs of checked rows. Taps write the checkbox state
 * back to the item through ItemClickListener kind 1, and binding reads it again, so the state
 * survives row recycling.
 */
package app.ui.company

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import app.binding.AchieveItemBinding
import app.ui.views.ViewInflater
import app.ui.adapters.ItemClickListener
import com.weltevik.managetogether.R

class CompanySelectionAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<CompanySelectionItem>()
    /**
     * Applied only during binding, so visible checkboxes follow a change only after their rows are
     * rebound.
     */
    var enabled: Boolean = true

    override fun getItemCount(): Int = items.size

    /**
     * Keeps list order and skips checked items whose address_id is null: checked ids 5 and null
     * plus an unchecked 6 give [5].
     */
    fun getSelectedIds(): ArrayList<Int> {
        val selected = ArrayList<CompanySelectionItem>()
        for (item in items) {
            if (item.selected) {
                selected.add(item)
            }
        }
        val ids = ArrayList<Int>()
        for (item in selected) {
            item.companyData.address_id?.let { ids.add(it) }
        }
        return ids
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = ViewInflater.inflate(parent, R.layout.single_approved_company_location_item, parent, false)
        if (root == null) {
            throw NullPointerException("rootView")
        }
        val checkBox = root as AppCompatCheckBox
        return CompanySelectionViewHolder(AchieveItemBinding(checkBox, checkBox, 7))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CompanySelectionViewHolder
        val item = items[position]
        val data = item.companyData
        val selected = item.selected

        viewHolder.binding.let {
            val checkBox = it.contentView as AppCompatCheckBox
            checkBox.isEnabled = enabled
            checkBox.isChecked = selected
            val address = data.address
            val weekDays = data.week_days
            // A non-empty week_days such as "Mon-Fri" becomes "Mon-Fri," before formatting; an
            // empty or null value adds nothing.
            val days = if (!weekDays.isNullOrEmpty()) "$weekDays," else ""
            val resourceId = R.string.company_approve_item
            checkBox.text = String.format(context.getString(resourceId), address, days, data.time_beg, data.time_end)
            checkBox.setOnClickListener(ItemClickListener(this, position, it, 1))
        }
    }
}
