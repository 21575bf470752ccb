/*
 * Shows profile achievements as square icons, six per row, in a RecyclerView and reports taps to a
 * listener. The item size is computed once from the screen width when the adapter is built. Each
 * bind resizes the image, picks a drawable by the achievement id and whether the user owns it, and
 * loads it with Glide. Callers replace the whole list through updateAll and register taps through
 * selectionListener or its alias onItemClick.
 */
package achievements

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.ProfileAchieve
import app.binding.AchieveItemBinding
import app.ui.setOnClickAction
import app.views.inflate

class AchieveAdapter(
    val context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds items as Any, but onBindViewHolder casts each one to ProfileAchieve, so any other type
     * throws a ClassCastException when bound.
     */
    val achievements = ArrayList<Any>()
    var selectionListener: ((ProfileAchieve) -> Unit)? = null

    /** The cabinet info screen's name for [selectionListener]. */
    var onItemClick: ((ProfileAchieve) -> Unit)?
        get() = selectionListener
        set(value) { selectionListener = value }

    /** Replaces the shown items with [newList]. */
    fun updateAll(newList: List<Any>) {
        achievements.clear()
        achievements.addAll(newList)
        // Clears and refills the list in place, so every visible row is rebound.
        notifyDataSetChanged()
    }

    // Six icons per row: screen width minus both side margins and the five gaps between icons
    val itemSize: Int

    init {
        val padding = context.resources.getDimension(R.dimen.vert_shift_between_placemarks)
        val margin = context.resources.getDimension(R.dimen.padding_big)
        // For example, a 1080 px screen with a 32 px margin and 12 px padding gives (1080 - 64 -
        // 60) / 6 = 159.33, truncated to 159 px.
        itemSize =
            ((context.resources.displayMetrics.widthPixels - margin * 2 - padding * 5) / 6).toInt()
    }

    val requestManager = Glide.with(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.achieve_item, parent)
        return FrameViewHolder(AchieveItemBinding.bind(view))
    }


    override fun getItemCount(): Int = achievements.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = achievements[position] as ProfileAchieve
        (holder as FrameViewHolder).binding.run {
            // Width and height are set on every bind because views are reused.
            val layoutParams = (this.contentView as ImageView).layoutParams
            layoutParams.height = itemSize
            layoutParams.width = itemSize

            val id = currentItem.achiev_id
            val res = currentItem.let {
                // Owned achievements use ic_achieve_<id> and the others use
                // ic_achieve_checked_<id>. getIdentifier returns 0 when no such drawable exists.
                if (it.isUserHasAchiev)
                    context.resources.getIdentifier(
                        "drawable/ic_achieve_$id",
                        null,
                        context.packageName
                    )
                else
                    context.resources.getIdentifier(
                        "drawable/ic_achieve_checked_$id",
                        null,
                        context.packageName
                    )
            }
            requestManager?.load(res)?.into(this.contentView as ImageView)
            // The listener is set again on each bind so that it captures the item now at this
            // position.
            holder.itemView.setOnClickAction { selectionListener?.invoke(currentItem) }
        }
    }
}
