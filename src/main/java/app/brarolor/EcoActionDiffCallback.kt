package app.brarolor

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.weltevik.managetogether.core.models.EcoAction

class EcoActionDiffCallback : DiffUtil.ItemCallback<EcoAction>() {
    /**
     * Identity is by id alone, so an edited action keeps its row and only its contents are
     * rebound.
     */
    override fun areItemsTheSame(oldItem: EcoAction, newItem: EcoAction): Boolean {
        return newItem.id == oldItem.id
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: EcoAction, newItem: EcoAction): Boolean {
        // NOTE: if you use equals, your object must properly override Object#equals()
        // Incorrectly returning false here will result in too many animations.
        return oldItem == newItem
    }
}
