/*
 * Binds each photo string to an image row through PhotoLoader and reports taps by adapter position
 * via listener, which CommentAdapter sets to reach its zoom or expand callback.
 */
package app.comments.ui

import app.ui.PhotoLoader
import app.binding.ImageRowBinding
import com.bumptech.glide.RequestManager
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class PhotoAdapter2(
    context: Context,
    private val glide: RequestManager,
    private val photos: List<String>,
    private val allowZoom: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: ((Int) -> Unit)? = null

    override fun getItemCount(): Int = photos.count()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as RowViewHolder
        val photo = holder.binding.image
        val uri = PhotoLoader.createCommentOrAnswerPhotoModel(photos[position], allowZoom, true)
        PhotoLoader.loadPhoto(glide, photo, uri)
        // Reports the position captured at bind time; with no listener set, the tap does nothing.
        holder.itemView.setOnClickListener { listener?.invoke(position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        RowViewHolder(ImageRowBinding.inflate(LayoutInflater.from(parent.context), parent))
}
