/*
 * Shows paged trips in horizontal ImageButtonPanel rows, with title, subtitle and a formatted trip
 * count, diffed by the shared TripDiffCallback.
 */
package transport2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.GarlaNorTrip
import app.panel.ImageButtonPanel
import app.ui.views.ViewUtils

class TripPagedAdapter(diffCallback: DiffUtil.ItemCallback<GarlaNorTrip>) : PagedListAdapter<GarlaNorTrip, RecyclerView.ViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as TripViewHolder
        // A position whose page is not loaded gives a null item and is left unbound.
        val item = getItem(position) ?: return

        val panel = holder.panel

        ViewUtils.setVisible(panel.badge, true, false)
        panel.title.text = item.title
        panel.subtitle.text = item.subtitle
        // A null count leaves the amount text null, which a TextView shows as empty, and a count
        // of 5 is passed to the format string as 5L.
        panel.amount.text = item.count?.let { String.format(holder.itemView.context.getString(R.string.card_trips_formatted), it.toLong()) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TripViewHolder(ImageButtonPanel.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_list_image_button_panel_horizontal_4, parent, false)))
    }

    companion object {
        val diffCallback = TripDiffCallback()
    }
}
