package app.util

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/** Compares list items by equality, for a differ over items with no id of their own. */
class DiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
