/*
 * Shows a list of vote participants. onCreateViewHolder inflates the row layout, checks its
 * required child views and wraps them in a binding held by a VotePeopleViewHolder.
 * onBindViewHolder fills that binding from the entry at the same index in people. Each row loads
 * its icon through the request manager using an image URL that carries a header, then shows the
 * name, the position and an HTML description.
 */
package app.photos

import android.content.Context
import android.text.Html
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.load.model.GlideUrl as ImageOptions
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.model.LazyHeaderFactory
import app.ui.views.ViewInflater
import app.panel.ImageButtonPanel
import com.bumptech.glide.RequestManager
import com.google.android.material.imageview.ShapeableImageView
import com.weltevik.managetogether.core.models.VotePeople

class PeopleAdapter(context: Context, val requestManager: RequestManager) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemCount and onBindViewHolder both read this list. The adapter never notifies
     * RecyclerView of changes, so code that changes the list must do that itself.
     */
    val people = ArrayList<VotePeople>()

    override fun getItemCount(): Int {
        return people.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns VotePeopleViewHolder.
        val playerViewHolder = holder as VotePeopleViewHolder
        val photoItemBinding = playerViewHolder.binding
        // Destructuring follows VotePeople's component order, so reordering its properties would
        // change what each view shows. A null description becomes empty text. The description is
        // parsed as HTML with flags 0 and no image getter or tag handler.
        val (name, img, position1, description) = people[position]

        // A null address becomes empty and every space is removed, so " pic 1.jpg" turns into
        // "pic1.jpg". An empty result means the load below receives null instead of a URL object.
        val url = (img ?: "").replace(" ", "")
        val optionsBuilder = LazyHeaders.Builder()
        val transform = LazyHeaderFactory { null } // the basic-auth value (HeaderValues.encode(U7.a_2.d)) is folded into the shrunk build and cannot be read back
        optionsBuilder.addHeader("Authorization", transform)
        // addHeader makes the builder's header list mutable and adds the entry
        // The options carry the transform to the image load for this row's icon.
        requestManager.load(if (url.isEmpty()) null else ImageOptions(url, optionsBuilder.build())).into(photoItemBinding.iconView as ShapeableImageView)
        (photoItemBinding.labelView as TextView).text = name
        (photoItemBinding.titleView as TextView).text = position1
        (photoItemBinding.bodyView as TextView).text = Html.fromHtml(description ?: "", 0, null, null)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = ViewInflater.inflate(parent, com.weltevik.managetogether.R.layout.item_vote_people, parent, false)
        // Id reported when a required child view is missing
        var missingId = 2131361892
        val image = ViewBindings.findChildViewById<ShapeableImageView>(inflater, 2131361892)
        if (image != null) {
            // missingId is set to each id just before its lookup, so the exception at the end
            // names the first child view that is absent.
            missingId = 2131362539
            if (ViewBindings.findChildViewById<LinearLayout>(inflater, 2131362539) != null) {
                missingId = 2131363032
                val firstText = ViewBindings.findChildViewById<TextView>(inflater, 2131363032)
                if (firstText != null) {
                    missingId = 2131363117
                    val secondText = ViewBindings.findChildViewById<TextView>(inflater, 2131363117)
                    if (secondText != null) {
                        missingId = 2131363173
                        val thirdText = ViewBindings.findChildViewById<TextView>(inflater, 2131363173)
                        if (thirdText != null) {
                            // The inflated root must be a ConstraintLayout. The LinearLayout
                            // checked above is only tested for presence and is not passed to the
                            // binding.
                            val binding = ImageButtonPanel(inflater as ConstraintLayout, image, firstText, secondText, thirdText, 7)
                            return VotePeopleViewHolder(binding)
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + inflater.resources.getResourceName(missingId))
    }

}
