/*
 * Shows each RateQuality as a checkbox row, checked when its quality_id is in selectedIds. items,
 * selectedIds and checkboxesEnabled are public and read only at bind time, so rows show changes to
 * them only once rebound.
 */
package app.pass.quality

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.AchieveItemBinding
import app.ui.views.ViewInflater
import com.weltevik.managetogether.core.models.RateQuality

class RateQualityAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<RateQuality>()
    val selectedIds = ArrayList<Int>()
    var checkboxesEnabled = false

    override fun getItemCount() = items.size

    /**
     * Throws a NullPointerException naming the resource if the inflated row lacks the checkbox
     * child. The holder wraps a binding over the FrameLayout root.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewInflater.inflate(parent, 2131558688, parent, false).let { view ->
            val box = ViewBindings.findChildViewById<AppCompatCheckBox>(view, 2131362116)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(2131362116))
                )
            DraftAdapter(AchieveItemBinding(view as FrameLayout, box, 8))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DraftAdapter).binding.apply {
            val item: RateQuality = items[position]
            checkBox.isEnabled = checkboxesEnabled
            checkBox.text = item.quality_name
            // The listener is removed before the checked state is set, so a recycled view doesn't
            // report this change through the previous row's listener.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = selectedIds.contains(item.quality_id)
            checkBox.setOnCheckedChangeListener(RateCheckChangeListener(0, this@RateQualityAdapter, item))
        }
    }
}
