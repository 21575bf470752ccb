/*
 * Shows EventResponse items as event rows in a RecyclerView. updateItems replaces the whole
 * backing list and redraws every row. onBindViewHolder then fills one row from the response at its
 * position: button style from mode, which action button shows, the text fields, the like counter
 * and the first image through GrideImageLoader. Clicking a row sends its position and response to
 * the listener's onLongClick.
 */
package app.events

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EventItemBinding
import app.extensions.disable
import app.extensions.toggleVisibility
import app.events2.EventViewHolder
import app.utils.GrideImageLoader
import com.bumptech.glide.RequestManager
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.EventResponse

/**
 * mode 1 gives both buttons the orange style, and any other value, null included, gives the
 * default style; showActions must be true for either button to show.
 */
class TicketAdapter(
    private val requestManager: RequestManager,
    private val listener: TicketListener,
    private val showActions: Boolean,
    private val mode: Int?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read by getItemCount and onBindViewHolder and replaced only in updateItems.
     */
    private val responses: ArrayList<EventResponse> = ArrayList()

    override fun getItemCount(): Int {
        return responses.size
    }

    /** Shows [items] (the event responses of the chosen day) in place of the rows shown so far. */
    fun updateItems(items: List<*>) {
        responses.clear()
        // Elements that aren't EventResponse, nulls included, are dropped: a list of 5 with 2
        // other items gives 3 rows.
        items.filterIsInstanceTo(responses)
        // Every row is redrawn, since no per-row difference is computed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as EventViewHolder
        val response = responses[position]
        with(vh.binding) {
            // These views are reset at the start of each bind because a holder is reused across
            // positions.
            imageEvent.disable(true)
            progress.toggleVisibility(true, false)
            val event = response.event
            val images = event?.images
            if (mode == 1) {
                buttonAdd.background = ContextCompat.getDrawable(
                    vh.itemView.context,
                    R.drawable.orange_button
                )
                actions.background = ContextCompat.getDrawable(
                    vh.itemView.context,
                    R.drawable.orange_button
                )
            } else {
                buttonAdd.background = ContextCompat.getDrawable(
                    vh.itemView.context,
                    R.drawable.default_button
                )
                actions.background = ContextCompat.getDrawable(
                    vh.itemView.context,
                    R.drawable.default_button
                )
            }
            // The two buttons never show together: with showActions on and the user registered, an
            // event with images shows actions and one without images, or with no event, shows
            // buttonAdd; otherwise both stay hidden.
            actions.isVisible =
                showActions && images.isNullOrEmpty() != true && response.isUserRegistered == true
            buttonAdd.isVisible =
                showActions && images.isNullOrEmpty() == true && response.isUserRegistered == true
            date.text = response.event?.period
            // The list's text form loses its brackets, so [music, art] becomes "music, art"; a
            // null list gives "null", but then tagsContainer is hidden.
            tags.text =
                response.event?.tags.toString().replace("[", "").replace("]", "")
            tagsContainer.isVisible = response.event?.tags.isNullOrEmpty() != true
            title.text = response.event?.name
            place.text = response.event?.place

            likeCount.text = response.event?.likeCountText
            likeCount.isVisible = response.event?.showLike == true
            // Only the first image is loaded; with none, the image and progress views are hidden
            // instead.
            if (!images.isNullOrEmpty()) {
                val gPair = GrideImageLoader.getImageLoader(images.first())
                GrideImageLoader.loadImage(
                    requestManager,
                    imageEvent,
                    gPair,
                    progress,
                )

            } else {
                imageEvent.toggleVisibility(false, false)
                progress.toggleVisibility(false, false)
            }
        }
        // The action reports the position and response captured at this bind.
        GrideImageLoader.setClickAction(vh.itemView) {
            listener.onLongClick(position, response)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewBinding = EventItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        )
        return EventViewHolder(viewBinding)
    }
}
