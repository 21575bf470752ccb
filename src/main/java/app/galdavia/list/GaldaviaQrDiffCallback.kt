package app.galdavia.list

import androidx.recyclerview.widget.DiffUtil
import com.weltevik.managetogether.core.models.GaldaviaQr

class GaldaviaQrDiffCallback : DiffUtil.ItemCallback<GaldaviaQr>() {
    override fun areItemsTheSame(oldItem: GaldaviaQr, newItem: GaldaviaQr): Boolean {
        // Identity is the hash, so a changed status on the same pass updates the row instead of
        // replacing it.
        return newItem.hash == oldItem.hash
    }

    override fun areContentsTheSame(oldItem: GaldaviaQr, newItem: GaldaviaQr): Boolean {
        // Uses equals, so GaldaviaQr needs value equality for rows to skip needless rebinds.
        return oldItem == newItem
    }
}
