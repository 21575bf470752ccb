package ui.workers

import android.view.View
import androidx.recyclerview.widget.RecyclerView

// viewType 0/1 report to the selection listener, 2/3 to the secondary one; odd values pass true
class ItemClickListener(private val adapter: WorkerPagedAdapter, private val holder: RecyclerView.ViewHolder, private val viewType: Int) :
    Function1<View, Unit> {
    /**
     * The worker is the one at the row's position now, as a list update may move the row without
     * binding it again. Nothing is reported when the row has left the list, is still a null paging
     * placeholder or the worker has no userUuid.
     */
    override fun invoke(it: View) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        when (viewType) {
            0 -> {
                val worker = adapter.getItem(position)
                worker?.user_uuid?.let {
                    adapter.selectionListener?.invoke(it, false)
                }
            }

            1 -> {
                val worker = adapter.getItem(position)
                worker?.user_uuid?.let {
                    adapter.selectionListener?.invoke(it, true)
                }
            }

            2 -> {
                val worker = adapter.getItem(position)
                worker?.user_uuid?.let {
                    adapter.secondarySelectionListener?.invoke(it, false)
                }
            }

            else -> {
                // Every viewType other than 0, 1 and 2 lands here, so 3 and any larger value
                // report true.
                val worker = adapter.getItem(position)
                worker?.user_uuid?.let {
                    adapter.secondarySelectionListener?.invoke(it, true)
                }
            }
        }
    }
}
