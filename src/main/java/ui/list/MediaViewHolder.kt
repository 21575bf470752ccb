/*
 * Holds the image, alpha overlay view and file-type label of a media row; frame is the row view
 * itself when that view is a FrameLayout, and null otherwise.
 */
package ui.list

import android.view.View
import com.weltevik.managetogether.R
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class MediaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val image: ImageView = itemView.findViewById(R.id.image_view)
    val alphaView: View = itemView.findViewById(R.id.view_alpha)
    val typeIndicator: TextView = itemView.findViewById(R.id.ef_item_file_type_indicator)
    val frame: FrameLayout? = itemView as? FrameLayout
}
