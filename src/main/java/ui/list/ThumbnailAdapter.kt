/*
 * Shows each image group as a row with its first image, its name and its image count, and reports
 * a tapped group to onItemClick through a type-0 ClickListener.
 */
package ui.list

import com.weltevik.managetogether.R
import media.ImageGroup
import imageloader.ImageLoader
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ThumbnailAdapter(context: Context,
                       imageLoader: ImageLoader,
                       val onItemClick: BucketHandler) : BaseListAdapter(context, imageLoader)
{
    val items = arrayListOf<ImageGroup>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        val itemHolder = holder as ItemViewHolder
        // A position past the end of items binds nothing.
        val imageGroup = items.getOrNull(position) ?: return
        val mediaList = imageGroup.images

        // first() throws on a group with no images, so every group needs at least one image.
        val mediaFile = mediaList.first()
        imageLoader.loadImage(mediaFile, itemHolder.image)

        itemHolder.name.text = imageGroup.name
        itemHolder.number.text = mediaList.size.toString()
        // The listener is set on each bind so that a recycled row reports the group it now shows.
        itemHolder.itemView.setOnClickListener(ClickListener(0, this, imageGroup))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        val view = inflater.inflate(R.layout.library_item, parent, false)
        return ItemViewHolder(view)
    }
}
