/*
 * Shows suggestion items as rows with a title and an optional subtitle, and hands a tapped item to
 * itemClickListener, which the fragment sets to the search handler. The items list is filled from
 * outside, and the caller tells the adapter to refresh.
 */
package app.map

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.EvacuationItemBinding
import app.ui.views.setVisible
import com.yandex.mapkit.search.SuggestItem

class SuggestAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * SearchEventHandler changes this list directly and calls notifyDataSetChanged after replacing
     * it.
     */
    val items = ArrayList<SuggestItem>()
    var itemClickListener: SearchEventHandler? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        holder as SuggestViewHolder
        val itemView = holder.itemView
        val item = items[i]
        with(holder.binding) {
            valueView.text = item.title.text
            // Rows without a subtitle hide that view, so recycled rows don't show a stale one.
            nameView.setVisible(item.subtitle != null, false)
            nameView.text = item.subtitle?.text
        }
        // The listener is replaced on every bind, so a recycled row reports the item it now shows.
        itemView.setOnClickListener {
            itemClickListener?.invoke(item)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(2131558689, viewGroup, false)
        // missingId tracks which lookup failed, so the exception names the first absent view.
        var missingId = 2131363236
        val subtitle = ViewBindings.findChildViewById<TextView>(view, 2131363236)
        if (subtitle != null) {
            missingId = 2131363256
            val title = ViewBindings.findChildViewById<TextView>(view, 2131363256)
            if (title != null) {
                return SuggestViewHolder(EvacuationItemBinding(view as LinearLayout, subtitle, title, 2))
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
