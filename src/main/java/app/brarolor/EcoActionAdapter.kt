/*
 * Binds paged EcoAction items into card rows inflated from ChipGroupBinding. Each bind fills the
 * status badge, text fields, likes counter, personal-card button and logo. A tap on a row goes
 * through EcoActionClickListener to detailListener, and a tap on the card button goes to
 * cardListener. Rows are diffed through the shared DIFF_CALLBACK: identity is compared by id,
 * content by equality.
 */
package app.brarolor

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagedListAdapter
import app.ui.DrawableTintUtils
import app.image.ImageLoader
import app.ui.ClickUtils
import app.ui.views.ViewUtils
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.EcoAction
import app.binding.ChipGroupBinding

class EcoActionAdapter(val detailListener: FragmentActionHandler) :
    PagedListAdapter<EcoAction, ClickCallback>(DIFF_CALLBACK) {

    companion object {
        /**
         * One shared instance is handed to the PagedListAdapter constructor, so every adapter uses
         * the same comparison rules.
         */
        val DIFF_CALLBACK = EcoActionDiffCallback()
    }

    /**
     * Null until the owner assigns it. EcoActionClickListener calls it with a safe call, so
     * card-button taps do nothing until then.
     */
    var cardListener: FragmentActionHandler? = null

    override fun onBindViewHolder(holder: ClickCallback, position: Int) {
        val action = getItem(position)
        // getItem can return null for a position whose page is not loaded yet. Such a row is left
        // exactly as its recycled holder last showed it.
        if (action != null) {
            val binding = holder.binding

            val logo = binding.logoImage
            val button = binding.cardImage
            val txtLikes = binding.likesText
            val txtStatus = binding.statusText
            // Resets the logo first, so a recycled row never keeps the previous item's avatar when
            // this item has no avatarLink.
            logo.setImageResource(R.drawable.ic_logo_green)
            if (action.statusName != null) {
                ViewUtils.setVisible(txtStatus, true, false)
                txtStatus.text = action.statusName
                if (action.statusColor != null) {
                    // Color.parseColor throws IllegalArgumentException on a string it cannot
                    // parse, for example "green-ish". A value like "#4CAF50" tints the badge's
                    // current background.
                    DrawableTintUtils.setTint(txtStatus.background, Color.parseColor(action.statusColor))
                } else {
                    // With no color, the background is replaced with bg_status instead of keeping
                    // whatever tinted drawable the recycled row had.
                    txtStatus.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_status)
                }
            } else {
                ViewUtils.setVisible(txtStatus, false, false)
            }
            binding.titleText.text = action.ecoTitle
            binding.addressText.text = action.ecoAddress
            binding.dateText.text = action.ecoDate
            binding.contactText.text = action.contactFio
            // Likes are hidden for the "all" and "completed" statuses
            ViewUtils.setVisible(
                txtLikes,
                action.statusName != holder.itemView.context.getString(R.string.eco_status_all) &&
                        action.statusName != holder.itemView.context.getString(R.string.eco_status_completed),
                false
            )
            txtLikes.text = action.countLikesText
            // Type 0 sends the whole action to detailListener.
            ClickUtils.setOnClick(holder.itemView, EcoActionClickListener(this, action, 0))
            val personalCard = action.personalCard
            // The button is shown only when personalCard is non-null and its isShow is true.
            ViewUtils.setVisible(button, personalCard?.isShow ?: false, false)
            // The listener is attached even while the button is hidden. Type 1 passes
            // action.personalCard, which may be null.
            ClickUtils.setOnClick(button, EcoActionClickListener(this, action, 1))
            action.avatarLink?.let {
                ImageLoader.load(binding.logoImage, it, R.drawable.ic_logo_green)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClickCallback {
        val binding = ChipGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ClickCallback(binding)
    }
}
