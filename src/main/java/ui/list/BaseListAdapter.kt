package ui.list

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import imageloader.ImageLoader

/**
 * Base adapter holding the context, the image loader and a layout inflater.
 *
 * @property context Context used by the adapter to inflate views.
 * @property imageLoader Loader used to show images in the items.
 */
abstract class BaseListAdapter(
    val context: Context?,
    val imageLoader: ImageLoader
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The inflater is created once from the context when the adapter is constructed.
     */
    val inflater: LayoutInflater = LayoutInflater.from(context)
}
