package ui.workers

import android.view.View

// viewType 0/1 report to the selection listener, 2/3 to the secondary one; odd values pass true
class ItemClickListener(private val adapter: WorkerPagedAdapter, private val position: Int, private val viewType: Int) :
    Function1<View, Unit> {
    /**
     * Nothing is reported when the row is still a null paging placeholder or the worker has no
     * userUuid.
     */
    override fun invoke(it: View) {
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
