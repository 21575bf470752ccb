package app.photos

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageRowBinding
import app.ui.PhotoLoader
import com.bumptech.glide.RequestManager

class ImageListAdapter(
    private val glide: RequestManager,
    private val photosUrl: List<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemClick: ((String?, ImageView, Int) -> Unit?)? = null

    /** The photo urls shown, by position. */
    val items: List<String> get() = photosUrl

    /**
     * Every holder comes from onCreateViewHolder, so the cast cannot fail.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = holder as ImageViewHolder
        val imageView = item.binding.image
        PhotoLoader.loadPhotoWithCallback(
            glide,
            imageView,
            PhotoLoader.createPhotoModel(photosUrl[position])

        )
        // The listener captures the bound position; if the list could change without a rebind it
        // would point at the wrong item.
        item.itemView.setOnClickListener {
            onItemClick?.invoke(photosUrl[position], item.binding.image, position)
        }
    }

    override fun getItemCount(): Int = photosUrl.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The layout is inflated against the parent for its layout params, without being attached
        // here; RecyclerView attaches it itself.
        val rowImageBinding = ImageRowBinding.inflate(layoutInflater, parent)
        return ImageViewHolder(rowImageBinding)
    }

}
