/*
 * Shows paged travel-card services in ImageButtonPanel rows, diffing pages with the shared
 * ServiceDiffCallback from the companion.
 */
package transport2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.TransportTravelCardServices
import app.panel.ImageButtonPanel

class ServicePagedAdapter(diffCallback: DiffUtil.ItemCallback<TransportTravelCardServices>) : PagedListAdapter<TransportTravelCardServices, RecyclerView.ViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ServiceViewHolder
        // getItem gives null for a position whose page is not loaded yet, and the row is then left
        // unbound.
        val item = getItem(position) ?: return

        val panel = holder.panel

        panel.amount.text = item.description
        if (item.counterValue != null) {
            // The counter, as an Int, both picks the plural form and fills it, so a counter of 3
            // chooses the form for 3 and shows 3.
            panel.subtitle.text = holder.itemView.context.resources.getQuantityString(R.plurals.travel_card_counter_plurals, item.counterValue.toInt(), item.counterValue.toInt())
        } else {
            panel.subtitle.text = holder.itemView.context.getString(R.string.travel_card_expiry_date, item.endDate)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ServiceViewHolder(ImageButtonPanel.inflate(LayoutInflater.from(parent.context), parent))
    }

    companion object {
        /**
         * One instance serves every adapter built with it, since this callback holds no state.
         */
        val diffCallback = ServiceDiffCallback()
    }
}
