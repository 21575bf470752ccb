package adapterdelegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class ItemAdapter(vararg adapterDelegates: AdapterDelegate<List<DiffItem>>?) :
    AsyncListDifferDelegationAdapter<DiffItem>(DelegateDiffCallback.DIFF_CALLBACK) {

    /**
     * Each delegate takes the lowest free view type, starting at the number already registered.
     */
    init {
        adapterDelegates.forEach { delegate ->
            // registers each delegate under the first free view type; a null delegate is rejected
            delegatesManager.addDelegate(delegate ?: throw NullPointerException("AdapterDelegate is null!"))
        }
    }

    /**
     * No commit callback is passed, so nothing runs once the diff is applied.
     */
    fun submitItems(items: List<DiffItem>) {
        differ.submitList(items, null)
    }

}
