/*
 * Binds paged events into card rows, resetting reused views, loading the first image, choosing
 * borders by mode, showing the photo or placeholder container for registered users, and wiring
 * clicks that reach listener through onItemClick.
 */
package app.events2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardBinding
import app.events.DispatchLambda
import app.ui.PhotoLoader
import app.ui.views.ViewUtils
import com.bumptech.glide.RequestManager
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.EventResponse

class EventAdapter(@JvmField val glide: RequestManager,
                   @JvmField val listener: (EventResponse, Int) -> Unit,
                   @JvmField val mode: Int?) : PagedListAdapter<EventResponse, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        @JvmField
        val DIFF_CALLBACK = EventDiffCallback()
    }

    /** The item click, as the row click handler (DispatchLambda) calls it. */
    val onItemClick: (EventResponse, Int) -> Unit get() = listener

    /**
     * Only one view type exists, so every holder is a CardBinding wrapped in
     * FragmentResultListener2, and the cast in onBindViewHolder relies on this.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FragmentResultListener2(binding = CardBinding.inflate(LayoutInflater.from(parent.context), parent))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FragmentResultListener2).let {
            // getItem is null for a placeholder position not yet loaded, which leaves the row as
            // it was last bound; otherwise photo and progress are shown again first, because a
            // recycled holder may have hidden them for an event without images.
            getItem(position)?.let { event ->
                ViewUtils.setVisible(it.binding.photo, true)
                ViewUtils.setVisible(it.binding.progress, true, false)
                // The first image is loaded, with the progress view passed along to track it; with
                // no images both views are hidden.
                if (!event.event?.images.isNullOrEmpty()) {
                    PhotoLoader.loadPhotoWithProgress(glide, it.binding.photo,
                            PhotoLoader.createPhotoModel(event.event?.images!!.first()),
                            it.binding.progress)
                } else {
                    ViewUtils.setVisible(it.binding.photo, false, false)
                    ViewUtils.setVisible(it.binding.progress, false, false)
                }
                // mode 1 selects the accept-style border for both containers; null or any other
                // mode gets the plain one.
                if (mode == 1) {
                    it.binding.placeholderContainer.background = ContextCompat.getDrawable(it.itemView.context, R.drawable.border_place_holder_accept)
                    it.binding.photoContainer.background = ContextCompat.getDrawable(it.itemView.context, R.drawable.border_place_holder_accept)
                } else {
                    it.binding.placeholderContainer.background = ContextCompat.getDrawable(it.itemView.context, R.drawable.border_place_holder)
                    it.binding.photoContainer.background = ContextCompat.getDrawable(it.itemView.context, R.drawable.border_place_holder)
                }
                // The photo and placeholder containers exclude each other and need
                // isUserRegistered to be exactly true: registered with images shows the photo
                // container, registered without images shows the placeholder, and false or null
                // hides both.
                it.binding.photoContainer.visibility = if (!event.event?.images.isNullOrEmpty() && event.isUserRegistered == true)
                    View.VISIBLE else View.GONE

                it.binding.placeholderContainer.visibility = if (event.event?.images.isNullOrEmpty() && event.isUserRegistered == true)
                    View.VISIBLE else View.GONE

                it.binding.periodView.text = event.event?.period

                // The tag list's printed form loses its brackets, so [music, art] shows as "music,
                // art".
                it.binding.tagsView.text = event.event?.tags.toString().replace("[", "", false).replace("]", "", false)

                it.binding.tagsContainer.visibility = if (!event.event?.tags.isNullOrEmpty())
                    View.VISIBLE else View.GONE

                it.binding.nameView.text = event.event?.name

                it.binding.placeView.text = event.event?.place

                it.binding.likeView.text = event.event?.likeCountText

                it.binding.likeView.visibility = if(event.event?.showLike == true)
                    View.VISIBLE else View.GONE

                // The click carries the position at bind time, code 1, this adapter and the event.
                PhotoLoader.setOnClickAction(it.itemView, DispatchLambda(position, 1, this, event))
            }
        }
    }
}
