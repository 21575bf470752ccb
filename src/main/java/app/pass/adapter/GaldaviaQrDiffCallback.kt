/*
 * Tells the paged list when two passes are the same row and when that row must be redrawn.
 */
package app.pass.adapter

import androidx.recyclerview.widget.DiffUtil

import com.weltevik.managetogether.core.models.GaldaviaQr

class GaldaviaQrDiffCallback: DiffUtil.ItemCallback<GaldaviaQr>() {

    override fun areItemsTheSame(oldItem: GaldaviaQr, newItem: GaldaviaQr): Boolean {
        // A row's identity is its hash field alone.
        return oldItem.hash == newItem.hash
    }

    override fun areContentsTheSame(oldItem: GaldaviaQr, newItem: GaldaviaQr): Boolean {
        return oldItem == newItem
    }

}
