/*
 * Binds paged GaldaviaQr records into list rows, each showing a formatted date range, a name and a
 * status whose text and leading icon share the record's status color. Row clicks go to the
 * optional OrgActionHandler with the item and its adapter position at click time. Row identity and
 * change checks come from GaldaviaQrDiffCallback.
 */
package app.galdavia.list

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.toColorInt
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.GaldaviaQr
import com.weltevik.managetogether.databinding.ItemPassQrmBinding
import app.ui.setOnClickAction
import galdavia.organization.OrgActionHandler

class GaldaviaQrAdapter(private val context: Context) : PagedListAdapter<GaldaviaQr, GaldaviaQrViewHolder>(DIFF_CALLBACK) {
    var clickListener: OrgActionHandler? = null

    override fun onBindViewHolder(holder: GaldaviaQrViewHolder, position: Int) {
        // Paged lists return null for placeholders that have not loaded yet, and such rows are
        // left unbound.
        val item = getItem(position) ?: return
        with(holder.panel) {
            dateView.text = context.getString(R.string.pass_qr_date).format(
                item.date_beg_str,
                item.date_end_str
            )
            fioView.text = item.esia_fio
            statusView.text = item.status_name
            // toColorInt parses a color string such as "#FF0000" and throws
            // IllegalArgumentException if status_color cannot be parsed.
            val color = item.status_color.toColorInt()
        var drawable = ContextCompat.getDrawable(context, R.drawable.ic_status_m)
        drawable = drawable?.let {
            DrawableCompat.wrap(it).also {
                // mutate gives this drawable its own state, so tinting it for one row does not
                // recolor the same icon in other rows.
                it.mutate()
                DrawableCompat.setTint(it, color)
                DrawableCompat.setTintMode(it, PorterDuff.Mode.SRC_IN)
            }
        }
            statusView.setTextColor(color)
            statusView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }
        holder.itemView.setOnClickAction {
            // The position is read at click time, so a later list change does not send a stale item.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                clickListener?.onPassQrClick(getItem(currentPosition), currentPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GaldaviaQrViewHolder {
        val binding = ItemPassQrmBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GaldaviaQrViewHolder(binding)
    }

    companion object {
        /**
         * One shared callback instance is handed to the PagedListAdapter constructor.
         */
        val DIFF_CALLBACK = GaldaviaQrDiffCallback()
    }
}
