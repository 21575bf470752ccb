/*
 * Shows a fixed list of four status labels, each with an icon, and takes no data from outside.
 * labelIds and iconIds are parallel lists, so row i uses entry i of both. Rows are built by
 * inflating a layout by resource id and finding the text view inside it.
 */
package app.adapter.item

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ItemLabelBinding
import app.ui.views.ViewInflater
import com.weltevik.managetogether.R

class LabelAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The item count comes from this list, and onBindViewHolder indexes iconIds with the same
     * position, so both lists must keep the same length and order. For example, position 2 gives
     * the moderated text with the moderated icon.
     */
    private val labelIds = arrayListOf(
        R.string.filter_text_published_online,
        R.string.filter_text_published_offline,
        R.string.filter_text_moderated,
        R.string.filter_text_rejected
    )
    private val iconIds = arrayListOf(
        R.drawable.ic_status_published_online,
        R.drawable.ic_status_published_offline,
        R.drawable.ic_status_moderated,
        R.drawable.ic_status_rejected
    )

    override fun getItemCount() = labelIds.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemViewHolder
        val labelId = labelIds[position]
        val iconId = iconIds[position]
        val binding = holder.binding
        binding.text.text = context.getString(labelId)
        // The icon is drawn at the start side of the text at its intrinsic size, with no other
        // drawables.
        binding.text.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(context, iconId), null, null, null
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewInflater.inflate(parent, 2131558660, parent, false)
        // findChildViewById returns null when the inflated layout has no child with that id; the
        // error then names the missing resource.
        val text = ViewBindings.findChildViewById<TextView>(view, 2131363084)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363084))
        // The root view must be a FrameLayout, or this cast throws ClassCastException.
        val binding = ItemLabelBinding(view as FrameLayout, text, 2)
        return ItemViewHolder(binding)
    }

}
