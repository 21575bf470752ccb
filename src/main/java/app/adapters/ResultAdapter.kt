/*
 * Lists story previews as image cards and dims those whose result id appears in viewedIds. Each
 * holder keeps a reference back to this adapter, so binding can read context and viewedIds through
 * it. A tap sends the row's position to newsAdapter.
 */
package app.adapters

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ButtonTextBinding
import app.home.IntroActionHandler
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.StoryModel

class ResultAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Receives the adapter position of a tapped story; while it is null, taps do nothing.
     */
    var newsAdapter: IntroActionHandler? = null

    /**
     * Every element must be a StoryModel, because onBindViewHolder casts each one.
     */
    val stories = ArrayList<Any>()
    /**
     * Ids are compared as strings against result_id.toString(), so an id of 42 matches only the
     * entry "42".
     */
    val viewedIds = ArrayList<String>()

    override fun getItemCount() = stories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558696, parent, false)
        // Tracks which child lookup failed so that the exception can name that resource.
        var missingId = 2131362480
        val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131362480)
        if (imageView != null) {
            missingId = 2131362894
            val cardView = ViewBindings.findChildViewById<CardView>(view, 2131362894)
            if (cardView != null) {
                val layout = view as ConstraintLayout
                val binding = ButtonTextBinding(layout, imageView, cardView, 3)
                return StoryViewHolder(this, binding)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as StoryViewHolder
        val item = stories[position] as StoryModel
        holder.binding.let {
            val view = it.secondaryView as CardView
            val imageView = it.primaryView as ImageView
            val adapterContext = holder.adapter.context
            // A linear search: with viewedIds ["7", "42"], a story whose result_id is 42 is found
            // and dimmed to alpha 0.4.
            val seenId = holder.adapter.viewedIds.firstOrNull { seen ->
                seen == item.result_id.toString()
            }
            // Already viewed stories are dimmed
            if (seenId != null && seenId.isNotEmpty()) {
                view.setCardBackgroundColor(ContextCompat.getColor(adapterContext, R.color.t_spinner))
                imageView.alpha = 0.4f
            } else {
                // Both branches set the colour and the alpha, so a recycled card never keeps the
                // dimmed look of another story.
                view.setCardBackgroundColor(ContextCompat.getColor(adapterContext, R.color.t_icon))
                imageView.alpha = 1.0f
            }
            // Loads the full preview image resized to 500 by 500 pixels; a null URL is passed
            // straight to Glide.
            Glide.with(imageView)
                .load(item.result_preview?.full)
                .override(500, 500)
                .into(imageView)
        }
        // The click sends the position captured at bind time.
        holder.itemView.setOnClickListener { newsAdapter?.invoke(position) }
    }
}
