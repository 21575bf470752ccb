/*
 * Shows a list of image URLs as rows, loading each through PhotoLoader with the given Glide
 * RequestManager and sending row taps to clickCallback.
 */
package app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageRowBinding
import app.ui.PhotoLoader
import com.bumptech.glide.RequestManager

class ImageUrlAdapter constructor(
    context: Context,
    val glideManager: RequestManager,
    val urls: List<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** (url, position, the image's Int tag), e.g. the event screen's PhotoListHandler. */
    var clickCallback: ((Any?, Any?, Any?) -> Any?)? = null

    override fun getItemCount(): Int = urls.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ImageViewHolder(ImageRowBinding.inflate(LayoutInflater.from(parent.context), parent))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderCast = holder as ImageViewHolder
        val image = holderCast.binding.image
        // The load starts again on every bind, so a recycled row is refilled from the URL of its
        // new position.
        val options = PhotoLoader.createPhotoModel(urls[position])
        PhotoLoader.loadPhotoWithCallback(glideManager, image, options)
        // Kind 0 makes ItemClickListener pass this row's URL, its position and the image view's
        // tag, which must be an Int or the tap throws.
        holderCast.itemView.setOnClickListener(
            ItemClickListener(this, position, holderCast, 0)
        )
    }
}
