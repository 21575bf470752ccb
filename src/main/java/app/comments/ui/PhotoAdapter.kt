/*
 * Shows photo URLs as image rows inflated from achieve_item and bound by hand. Each bind builds a
 * photo model from the URL and loads it with the given Glide manager. It also attaches a kind-0
 * ItemClickListener that passes the row position to onItemClick.
 */
package app.comments.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.AchieveItemBinding
import app.ui.PhotoLoader
import app.ui.views.ViewInflater
import com.bumptech.glide.RequestManager
import com.weltevik.managetogether.R

class PhotoAdapter(
    val glide: RequestManager,
    val photos: List<String>,
    val onItemClick: (Int) -> Any?
) : RecyclerView.Adapter<ConstraintViewHolder>() {

    override fun getItemCount(): Int = photos.size

    override fun onBindViewHolder(holder: ConstraintViewHolder, position: Int) {
        val item =
            PhotoLoader.createCommentOrAnswerPhotoModel(photos[position], true, false)
        // The position is captured at bind time, so the click reports the index the row had when
        // it was last bound.
        with(holder.binding) {
            PhotoLoader.loadPhoto(glide, contentView as ImageView, item)
            (contentView as ImageView).setOnClickListener(ItemClickListener(this@PhotoAdapter, position, 0))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConstraintViewHolder {
        val view: View = ViewInflater.inflate(parent, R.layout.achieve_item, parent, false)
        // A layout without the image child fails here with a NullPointerException naming the
        // resource, rather than later.
        val image = ViewBindings.findChildViewById<ImageView>(view, 2131362489)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(2131362489))
            )
        val layout = view as ConstraintLayout
        val binding = AchieveItemBinding(layout, image, 2)
        return ConstraintViewHolder(binding)
    }
}
