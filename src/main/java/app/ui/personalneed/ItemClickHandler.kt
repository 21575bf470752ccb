/*
 * Handles item clicks for three kinds of list: a reason popup, a company popup, and address
 * suggestions for a worker row. Owner and extra are cast per kind, and in kinds 0 and 1 extra is
 * the popup, which is dismissed after the selection.
 */
package app.ui.personalneed

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.ListPopupWindow
import app.companyselect.CompanySelectFragment
import app.ui.views.ViewUtils
import ui.workers.WorkerItem
import ui.workers.WorkerViewHolder

internal class ItemClickHandler(private val kind: Int, private val owner: Any, private val extra: Any) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
    when (kind) {
      0 -> {
        val fragment = owner as PersonalNeedFragment
        val selectedItem =
            fragment.reasonsAdapter.getItem(position) as String
        fragment.binding.reasonField.setText(selectedItem)
        // Reasons are matched by their display text and the first match wins; when none matches,
        // the field still shows the text but lastSelectedReason and the views stay unchanged.
        fragment.reasons.firstOrNull { it.reason == selectedItem }?.let { reason ->
            fragment.lastSelectedReason = reason
            ViewUtils.setVisible(fragment.binding.suburbanCheckBox, reason.isCanSuburbanTrip, false)
            // A hidden checkbox is unchecked so that a check made under an earlier reason is not
            // passed on.
            if (fragment.binding.suburbanCheckBox.visibility != View.VISIBLE) fragment.binding.suburbanCheckBox.isChecked = false
            fragment.updateSuburbanTrip(fragment.binding.suburbanCheckBox.isChecked)
            ViewUtils.setVisible(fragment.binding.dateLayout, true, false)
            ViewUtils.setVisible(fragment.binding.reasonLayout, true, false)
        }
        (extra as ListPopupWindow).dismiss()

      }
      1 -> {
        (owner as CompanySelectFragment).selectCompany(position)
        (extra as ListPopupWindow).dismiss()
      }
      else -> {
            val holder = owner as WorkerViewHolder
            holder.addressView.setText(parent.getItemAtPosition(position).toString())
            // The suggestion is taken by the clicked position, so holder.suggestions must be in
            // the same order as the dropdown's items, and its fields go into the WorkerItem at
            // this row's adapter position.
            holder.suggestions[position].let { suggestion ->
                ((extra as ArrayList<*>)[holder.adapterPosition] as WorkerItem).location.value = suggestion.value
                ((extra as ArrayList<*>)[holder.adapterPosition] as WorkerItem).location.fiasId = suggestion.fiasId
                ((extra as ArrayList<*>)[holder.adapterPosition] as WorkerItem).location.lat = suggestion.lat
                ((extra as ArrayList<*>)[holder.adapterPosition] as WorkerItem).location.lon = suggestion.lon
            }
      }
    }
    }
}
