package app.openobject.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Image list row of DetailAdapter (type 1). */
class ImageItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
