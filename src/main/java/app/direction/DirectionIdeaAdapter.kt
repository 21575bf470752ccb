/*
 * Shows a paged list of direction ideas as rows holding the idea text and a like counter with a
 * thumbs-up icon. The icon's tint and checked state follow the item's isSignUserRate. Rows are
 * diffed with DirectionIdeaDiffCallback, and each holder wraps a ButtonTextBinding built from
 * item_button_text. A tap on the counter looks up the holder's item and passes it, with its
 * position, to ItemClickListener. DirectionObserver's selector 4 later flips that item's liked
 * flag through getItem and calls notifyItemChanged, which runs the bind again with the new state.
 */
package app.direction

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.binding.ButtonTextBinding
import app.ui.adapters.ItemClickListener
import app.views.inflate

import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.DirectionIdea

class DirectionIdeaAdapter(
    val context: Context
) : PagedListAdapter<DirectionIdea, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    var clickListener: ((DirectionIdea, Int) -> Unit)? = null
    val clickable = true

    /**
     * viewType is ignored, so every row uses one layout. Both child views are checked when the
     * holder is created, so a layout missing ideaLikes or ideaText fails here, not during binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = parent.inflate(R.layout.item_button_text, parent, false)
        val likeView = ViewBindings.findChildViewById<AppCompatCheckedTextView>(itemView, R.id.ideaLikes) ?:
                throw NullPointerException("Missing required view with ID: ${itemView.resources.getResourceName(R.id.ideaLikes)}")
        val textView = ViewBindings.findChildViewById<TextView>(itemView, R.id.ideaText) ?:
                throw NullPointerException("Missing required view with ID: ${itemView.resources.getResourceName(R.id.ideaText)}")
        // The counter is stored as primaryView and the text as secondaryView; onBindViewHolder
        // casts them back by those roles.
        val binding = ButtonTextBinding(itemView as FrameLayout, likeView as View, textView, 2)

        return DirectionIdeaViewHolder(binding)
    }

    /** The idea at [position] (null while paging has not loaded it), for the like handling. */
    public override fun getItem(position: Int): DirectionIdea? = super.getItem(position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as DirectionIdeaViewHolder
        val item = getItem(position)
        // Placeholders are null while paging loads, and binding leaves them untouched. A recycled
        // holder therefore keeps its previous row's text, count and listener until the real item
        // is bound.
        if (item != null) {
            val binding = viewHolder.binding
            val textView = binding.secondaryView as TextView
            val likeView = binding.primaryView as AppCompatCheckedTextView
            textView.text = item.idea_text
            likeView.text = item.count_likes.toString()

            val isLiked = item.isSignUserRate
            likeView.isChecked = isLiked
            // For example, a liked item gets a colorPrimary icon and an unliked one gets
            // menu_active.
            val colorRes = if (isLiked) {
                R.color.colorPrimary
            } else {
                R.color.menu_active
            }
            // Tint the thumbs-up icon; the color is only resolved when the drawable exists
            val drawable = ContextCompat.getDrawable(context, R.drawable.fa_thumbs_up_light)
            val tintedDrawable: Drawable? = if (drawable == null) {
                null
            } else {
                val color = ContextCompat.getColor(context, colorRes)
                // Unwrapping, rewrapping and mutate() give this icon its own state. Without them,
                // setting the tint could recolor the thumbs-up drawable in other rows that share
                // the same resource state.
                val wrapped = DrawableCompat.wrap(DrawableCompat.unwrap<Drawable>(drawable))
                wrapped.mutate()
                DrawableCompat.setTint(wrapped, color)
                // SRC_IN keeps the icon's shape and fills it entirely with the tint color.
                DrawableCompat.setTintMode(wrapped, PorterDuff.Mode.SRC_IN)
                wrapped
            }
            // When the drawable is null, this call clears any start icon left over from the
            // holder's previous binding.
            likeView.setCompoundDrawablesWithIntrinsicBounds(
                tintedDrawable,
                null,
                null,
                null
            )

            // clickable is a val fixed to true, so this branch always runs; the listener looks up
            // the holder's current position when tapped.
            if (clickable) {
                // Each bind replaces the previous listener. A tap is dropped when the holder
                // reports NO_POSITION or the item there has not loaded yet.
                likeView.setOnClickListener { v ->
                    val currentPosition = viewHolder.adapterPosition
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        val currentItem = getItem(currentPosition)
                        if (currentItem != null) {
                            ItemClickListener(currentPosition, 6, this@DirectionIdeaAdapter, currentItem).onClick(v)
                        }
                    }
                }
            }
        }
    }

    companion object {

        /**
         * The callback has no state, so all adapters share this one instance.
         */
        val DIFF_CALLBACK = DirectionIdeaDiffCallback()
    }
}
