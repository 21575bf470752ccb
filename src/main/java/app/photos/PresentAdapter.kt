/*
 * Shows a list of vote presentations as text cards. onCreateViewHolder checks the card layout for
 * its image button and text view, then wraps them in a TextLinearBinding. onBindViewHolder puts
 * each presentation's text into that view and passes a click on the row to listBinder along with
 * that presentation.
 */
package app.photos

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.TextLinearBinding
import com.bumptech.glide.load.model.GlideUrl as ImageOptions
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.model.LazyHeaderFactory
import app.ui.onClick
import app.ui.views.ViewInflater
import app.vote.VoteDetailsClickHandler
import com.weltevik.managetogether.core.models.VotePresentation

class PresentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This must be assigned before RecyclerView asks for the item count, because reading an
     * unassigned lateinit property throws.
     */
    lateinit var presentations: ArrayList<VotePresentation>
    /**
     * This must be set before any row is clicked, because the click handler dereferences it with
     * !!.
     */
    var listBinder: VoteDetailsClickHandler? = null

    override fun getItemCount(): Int {
        return presentations.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val playerViewHolder = holder as VotePresentationViewHolder

        val presentation = presentations[position]
        // Only the first two components of VotePresentation are taken: the text and then the image
        // address.
        val (text, img) = presentation

        val url = (img ?: "").replace(" ", "")
        val optionsBuilder = LazyHeaders.Builder()
        val transform = LazyHeaderFactory { null } // the basic-auth value (HeaderValues.encode(U7.a_2.d)) is folded into the shrunk build and cannot be read back
        optionsBuilder.addHeader("Authorization", transform)
        // addHeader makes the builder's header list mutable and adds the entry
        // Built only for a non-empty image address; the options are not used further
        if (!TextUtils.isEmpty(url)) ImageOptions(url, optionsBuilder.build())
        playerViewHolder.binding.textView.text = text

        // The listener is replaced on every bind, so a recycled row reports the presentation it
        // currently shows.
        playerViewHolder.itemView.onClick {
            listBinder!!.onPresentationClick(presentation)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = ViewInflater.inflate(parent, com.weltevik.managetogether.R.layout.item_card, parent, false)
        // Id reported when a required child view is missing
        var missingId = 2131361985
        // The image button is only checked for presence. missingId tracks the id being looked up,
        // so the exception names the first view that is absent.
        if (ViewBindings.findChildViewById<AppCompatImageButton>(inflater, 2131361985) != null) {
            missingId = 2131363117
            val textView = ViewBindings.findChildViewById<TextView>(inflater, 2131363117)
            if (textView != null) {
                // The inflated root must be a LinearLayout.
                val binding = TextLinearBinding(inflater as LinearLayout, textView, 3)
                return VotePresentationViewHolder(binding)
            }
        }
        throw NullPointerException("Missing required view with ID: " + inflater.resources.getResourceName(missingId))
    }

}
