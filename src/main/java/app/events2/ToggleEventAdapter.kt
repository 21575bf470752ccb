/*
 * Binds paged events into card rows like EventAdapter, but with fixed plain borders, click code 2,
 * and containers shown unless registration is explicitly false; listener is handed out as the
 * click function through onItemClick.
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
import app.events.EventResponseHandler
import app.ui.PhotoLoader
import app.ui.views.ViewUtils
import com.bumptech.glide.RequestManager
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.EventResponse

class ToggleEventAdapter(@JvmField val glide: RequestManager,
                         @JvmField val listener: EventResponseHandler) :
        PagedListAdapter<EventResponse, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        @JvmField
        val DIFF_CALLBACK = EventItemDiffCallback()
    }

    /** The item click, as the row click handler (DispatchLambda) calls it. */
    val onItemClick: (EventResponse, Int) -> Unit get() = listener

    /**
     * Always true, so it never changes the container visibility checks below.
     */
    @JvmField
    val enabled = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FragmentResultListener2(binding = CardBinding.inflate(LayoutInflater.from(parent.context), parent))
    }

    /**
     * The cast holds because onCreateViewHolder only makes FragmentResultListener2; a null item,
     * which is a placeholder not yet loaded, leaves the row as it was bound before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FragmentResultListener2).let {
            getItem(position)?.let { event ->
                ViewUtils.setVisible(it.binding.photo, true)
                ViewUtils.setVisible(it.binding.progress, true, false)
                // Photo and progress are shown again above because the holder may be recycled;
                // with images the first one is loaded, otherwise both are hidden.
                if (!event.event?.images.isNullOrEmpty()) {
                    PhotoLoader.loadPhotoWithProgress(glide, it.binding.photo,
                            PhotoLoader.createPhotoModel(event.event!!.images!!.first()), it.binding.progress)
                } else {
                    ViewUtils.setVisible(it.binding.photo, false, false)
                    ViewUtils.setVisible(it.binding.progress, false, false)
                }
                // Both containers always get the plain border here; there is no mode to choose the
                // accept variant.
                it.binding.placeholderContainer.background = ContextCompat.getDrawable(it.itemView.context,
                        R.drawable.border_place_holder)

                it.binding.photoContainer.background = ContextCompat.getDrawable(it.itemView.context,
                        R.drawable.border_place_holder)

                // Unlike EventAdapter, a null registration counts as shown: with images and
                // isUserRegistered null or true the photo container appears, without images the
                // placeholder does, and false hides both.
                it.binding.photoContainer.visibility = if (enabled && !event.event?.images.isNullOrEmpty()
                        && event.isUserRegistered != false) View.VISIBLE else View.GONE

                it.binding.placeholderContainer.visibility = if (enabled && event.event?.images.isNullOrEmpty() &&
                        event.isUserRegistered != false) View.VISIBLE else View.GONE

                it.binding.periodView.text = event.event?.period

                // Brackets are stripped from the list's printed form, so [a, b] becomes "a, b"; a
                // null list prints "null", but the next step hides its container.
                it.binding.tagsView.text = event.event?.tags.toString().replace("[", "", false).replace("]", "", false)

                it.binding.tagsContainer.visibility = if (!event.event?.tags.isNullOrEmpty())
                    View.VISIBLE else View.GONE

                it.binding.nameView.text = event.event?.name

                it.binding.placeView.text = event.event?.place

                it.binding.likeView.text = event.event?.likeCountText

                it.binding.likeView.visibility = if (event.event?.showLike == true)
                    View.VISIBLE else View.GONE

                // Code 2 in the click tells these rows apart from EventAdapter's code 1.
                PhotoLoader.setOnClickAction(it.itemView, DispatchLambda(position, 2, this, event))
            }
        }
    }
}
