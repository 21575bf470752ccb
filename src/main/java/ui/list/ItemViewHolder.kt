/*
 * Holds the image, name and count views of a list row, looked up once by id so that binding does
 * not search the layout again.
 */
package ui.list

import android.view.View
import com.weltevik.managetogether.R
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val image: ImageView = itemView.findViewById(R.id.image)
    val name: TextView = itemView.findViewById(R.id.tv_name)
    val number: TextView = itemView.findViewById(R.id.tv_number)
}
