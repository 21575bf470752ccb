/*
 * Shows a paged list of GaldaviaQr passes, with each row holding a tinted status label, a validity
 * period and a description that depends on the pass type. Rows are diffed by
 * GaldaviaQrDiffCallback. Taps go to the optional listener, which gets the item found at the row's
 * current position.
 */
package app.pass.adapter

import app.binding.ItemGaldaviaQrBinding

import app.callbacks.QrListAction

import app.ui.views.ViewInflater

import app.ui.setOnClickAction
import app.ui.views.setVisible

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.GaldaviaQr

class GaldaviaQrAdapter(
        private val context: Context,
): PagedListAdapter<GaldaviaQr, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * This is set from outside, and while it is null taps do nothing.
     */
    var listener: QrListAction? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever builds GaldaviaQrViewHolder, so this cast holds for every
        // row.
        holder as GaldaviaQrViewHolder
        // A null item, one not yet loaded, leaves the row as it was last bound.
        val data = getItem(position) ?: return
        with(holder.binding) {
            iconOne.apply {
                text = data.status_name
                // status_color must be a form that Color.parseColor accepts, such as #RRGGBB, or
                // else it throws IllegalArgumentException.
                val color = Color.parseColor(data.status_color)
                val drawable = ContextCompat.getDrawable(context, R.drawable.ic_process)
                    ?.let { DrawableCompat.wrap(it) }
                    ?.apply {
                        // mutate() gives this row its own drawable state, so the tint does not
                        // carry over to other uses of ic_process.
                        mutate()
                        DrawableCompat.setTint(this, color)
                        DrawableCompat.setTintMode(this, PorterDuff.Mode.SRC_IN)
                    }
                setTextColor(color)
                setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }
            iconFour.text = String.format(context.getString(R.string.pass_date), data.date_beg_str, data.date_end_str)
            when(data.type_id) {
                1 -> {
                    // Type 1 shows the type and reason and hides the address line.
                    iconThree.text = String.format(context.getString(R.string.pass_qr_workers_list), data.type_name, data.code_reason)
                    iconTwo.setVisible(false)
                }
                2 -> {
                    iconThree.text = data.org_name
                    // Type 2 joins the addresses with a comma and a line break, so addresses A and
                    // B give "A," then a new line, then "B". A null list gives an empty string,
                    // and that hides iconTwo.
                    val value = data.addresses?.let { addresses ->
                        var value = ""
                        addresses.forEachIndexed { index, address ->
                            value += address.address
                            if (index + 1 < addresses.size)
                                value += ",\n"
                        }
                        value
                    } ?: ""
                    iconTwo.setVisible(value.isNotEmpty())
                    iconTwo.text = value
                }
                else -> {
                    iconThree.text = data.org_name
                    iconTwo.setVisible(false)
                }
            }
            // Reads the holder's current position at click time; the listener receives that index, not the item.
            root.setOnClickAction {
                val current = holder.adapterPosition
                // When a holder's position is unknown, for example after its item was removed,
                // adapterPosition is NO_POSITION and the tap is ignored.
                if (current != RecyclerView.NO_POSITION) listener?.infoQr(current)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GaldaviaQrViewHolder(
                ViewInflater.inflate(parent,
                ItemGaldaviaQrBinding::inflate, false))
    }

    /** A tapped row opens the pass at [position] (QrListAction kind 0); a row not yet loaded does nothing. */
    private fun QrListAction.infoQr(position: Int) {
        getItem(position)?.let { invoke(it) }
    }

    companion object {
        /**
         * One callback with no state is shared by every adapter instance.
         */
        private val DIFF_CALLBACK = GaldaviaQrDiffCallback()
    }
}
