package transport2

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.panel.ImageButtonPanel

/**
 * The four views of an ImageButtonPanel row as the transport lists fill them: a badge icon, a
 * title, a subtitle and an amount.
 */
class PanelViews(binding: ImageButtonPanel) {
    val badge: View = binding.iconView
    val title: TextView = binding.titleView as TextView
    val subtitle: TextView = binding.bodyView as TextView
    val amount: TextView = binding.labelView as TextView
}

// One trip of a transport card.
class TripViewHolder(binding: ImageButtonPanel) : RecyclerView.ViewHolder(binding.root) {
    val panel = PanelViews(binding)
}

// One travel-card service of a transport card.
class ServiceViewHolder(binding: ImageButtonPanel) : RecyclerView.ViewHolder(binding.root) {
    val panel = PanelViews(binding)
}
