/*
 * Renders each ActivityField as one text label, coloring the row whose id equals selectedId with
 * the primary color and all others with the secondary text color. Callers fill items and set
 * selectedId directly, then notify the adapter. Each bound row gets a click action built from this
 * adapter and its item. Both colors are resolved once, when the adapter is created.
 */
package ui.cabinet

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.photos.DismissHandler
import app.ui.PhotoLoader
import app.vote2.ActionLambda

import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.ActivityField
import app.binding.ItemLabelBinding
import app.adapter.item.ItemViewHolder

class SphereAdapter(
    context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = mutableListOf<ActivityField>()

    var listener: ActionLambda? = null
    /**
     * -1 matches no row unless an item's id is itself -1.
     */
    var selectedId: Int = -1

    val defaultColor = ContextCompat.getColor(context, R.color.colorTextSecondary)
    val selectedColor = ContextCompat.getColor(context, R.color.colorPrimary)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder.
        holder as ItemViewHolder

        val item = items[position]

        holder.binding.label.text = item.sphere_activity

        // Both branches set a color because rows are recycled; without the else, a reused row
        // would keep the selected color.
        if (selectedId == item.sphere_activity_id) {
            holder.binding.label.setTextColor(selectedColor)
        } else {
            holder.binding.label.setTextColor(defaultColor)
        }

        // Set again on every bind so a recycled row acts on its current item, not the one it
        // showed before.
        PhotoLoader.setOnClickAction(
            holder.itemView,
            DismissHandler(25, this, item)
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        return ItemViewHolder(
            ItemLabelBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
