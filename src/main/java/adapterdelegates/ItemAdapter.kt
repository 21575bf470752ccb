package adapterdelegates

import adapterbase.AdapterItem
import adapterbase.DelegationAdapter

class ItemAdapter(vararg adapterDelegates: AdapterItem?) :
    DelegationAdapter<DiffItem>(DelegateDiffCallback.DIFF_CALLBACK) {

    /**
     * Each delegate takes the lowest free view type, starting at the number already registered.
     */
    init {
        adapterDelegates.forEach { delegate ->
            val delegates = delegatesManager.delegates
            // registers each delegate under the first free view type
            var viewType = delegates.size()
            while (delegates.get(viewType) != null) {
                // The search stops short of 2147483646, which is held for the fallback delegate.
                if (++viewType == 2147483646) {
                    throw IllegalArgumentException("Oops, we are very close to Integer.MAX_VALUE. It seems that there are no more free and unused view type integers left to add another AdapterDelegate.")
                }
            }
            // A null delegate is rejected only after a free view type has been found.
            if (delegate == null) {
                throw NullPointerException("AdapterDelegate is null!")
            }
            if (viewType == 2147483646) {
                throw IllegalArgumentException("The view type = 2147483646 is reserved for fallback adapter delegate (see setFallbackDelegate() ). Please use another view type.")
            }
            if (delegates.get(viewType) != null) {
                throw IllegalArgumentException(
                    "An AdapterDelegate is already registered for the viewType = " + viewType +
                        ". Already registered AdapterDelegate is " + delegates.get(viewType)
                )
            }
            delegates.put(viewType, delegate)
        }
    }

    /**
     * No commit callback is passed, so nothing runs once the diff is applied.
     */
    fun submitItems(items: List<DiffItem>) {
        differ.submitList(items, null)
    }

}
