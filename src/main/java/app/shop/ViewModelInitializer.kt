/*
 * Picks, by an integer id, which store and owner a new ViewModelFactory is built over, for use as
 * a lazy producer. There are three owner kinds: the fragment's host activity, the instance itself
 * as a ViewModelStoreOwner, and, for id 12, the parent fragment. Id 21 instead dismisses the
 * AlertDialog held by a ResultCallback and yields Unit. Ids not listed fall to the instance's own
 * store, and that includes negative ids and ids above 28. The id and instance are fixed at
 * construction, and each invoke creates a fresh factory.
 */
package app.shop

import app.viewmodel.ViewModelFactory
import app.shop.ResultCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Creates the view model owner for the screen selected by [id]; id 21 dismisses a dialog instead.
 */
class ViewModelInitializer(private val id: Int, private val instance: Any) : () -> Any {
    /** The screen first, as OwnerProducer is called. */
    constructor(instance: Fragment, id: Int) : this(id, instance)

    /**
     * Nothing checks the instance against the id. An instance of the wrong kind throws
     * ClassCastException, and the requireActivity branches throw IllegalStateException while the
     * fragment is detached.
     */
    override fun invoke(): Any {
        return when(id) {
            // Example: ShopFragment passes id 0, so its factory wraps the activity's store with
            // the activity as owner. Ids 2, 5, 9, 10, 14, 17, 18, 19, 22, 26 and 27 build the same
            // activity-scoped factory.
            0 -> (instance as Fragment).requireActivity().let { ViewModelFactory(it.viewModelStore, it) }
            // Ids 1, 3, 4, 6, 7, 8, 11, 13, 15, 16, 20, 23, 24, 25 and 28 scope to the instance's
            // own store, with the instance as owner.
            1 -> (instance as ViewModelStoreOwner).viewModelStore.let { ViewModelFactory(it, instance) }
            2 -> (instance as Fragment).requireActivity().let { ViewModelFactory(it.viewModelStore, it) }
            3 -> (instance as ViewModelStoreOwner).viewModelStore.let { ViewModelFactory(it, instance) }
            4 -> (instance as ViewModelStoreOwner).viewModelStore.let { ViewModelFactory(it, instance) }
            5 -> (instance as Fragment).requireActivity().let { ViewModelFactory(it.viewModelStore, it) }
            6 -> (instance as ViewModelStoreOwner).viewModelStore.let { ViewModelFactory(it, instance) }
            7 -> (instance as ViewModelStoreOwner).viewModelStore.let { ViewModelFactory(it, instance) }
            8 -> (instance as ViewModelStoreOwner).viewModelStore.let { ViewModelFactory(it, instance) }
            9 -> (instance as Fragment).requireActivity().let { ViewModelFactory(it.viewModelStore, it) }
            10 -> (instance as Fragment).requireActivity().let { ViewModelFactory(it.viewModelStore, it) }
            11 -> (instance as ViewModelStoreOwner).viewModelStore.let { ViewModelFactory(it, instance) }
            // The bind-card sheet shares the view model of the cards list that shows it.
            12 -> (instance as Fragment).requireParentFragment().let { ViewModelFactory(it.viewModelStore, it) }
            13 -> (instance as ViewModelStoreOwner).viewModelStore.let { ViewModelFactory(it, instance) }
            14 -> (instance as Fragment).requireActivity().let { ViewModelFactory(it.viewModelStore, it) }
            15 -> (instance as ViewModelStoreOwner).viewModelStore.let { ViewModelFactory(it, instance) }
            16 -> (instance as ViewModelStoreOwner).viewModelStore.let { ViewModelFactory(it, instance) }
            17 -> (instance as Fragment).requireActivity().let { ViewModelFactory(it.viewModelStore, it) }
            18 -> (instance as Fragment).requireActivity().let { ViewModelFactory(it.viewModelStore, it) }
            19 -> (instance as Fragment).requireActivity().let { ViewModelFactory(it.viewModelStore, it) }
            20 -> (instance as ViewModelStoreOwner).viewModelStore.let { ViewModelFactory(it, instance) }
            // The when yields Unit here rather than a factory, so callers that use the result as a
            // factory cannot use id 21.
            21 -> instance.let { (it as ResultCallback<*>).dialog }.let { (it as AlertDialog).dismiss() }
            22 -> (instance as Fragment).requireActivity().let { ViewModelFactory(it.viewModelStore, it) }
            23 -> (instance as ViewModelStoreOwner).viewModelStore.let { ViewModelFactory(it, instance) }
            24 -> (instance as ViewModelStoreOwner).viewModelStore.let { ViewModelFactory(it, instance) }
            25 -> (instance as ViewModelStoreOwner).viewModelStore.let { ViewModelFactory(it, instance) }
            26 -> (instance as Fragment).requireActivity().let { ViewModelFactory(it.viewModelStore, it) }
            27 -> (instance as Fragment).requireActivity().let { ViewModelFactory(it.viewModelStore, it) }
            28 -> (instance as ViewModelStoreOwner).viewModelStore.let { ViewModelFactory(it, instance) }
            else -> (instance as ViewModelStoreOwner).viewModelStore.let { ViewModelFactory(it, instance) }
        }
    }
}
