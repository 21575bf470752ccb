package app.galdavia.list

import androidx.recyclerview.widget.RecyclerView
import com.weltevik.managetogether.databinding.ItemPassQrmBinding

/** Holder of one pass row of the organization's pass list; [panel] holds its date, name and status. */
class GaldaviaQrViewHolder(val panel: ItemPassQrmBinding) : RecyclerView.ViewHolder(panel.root)
