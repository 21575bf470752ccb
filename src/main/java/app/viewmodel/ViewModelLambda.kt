/*
 * A no-argument function that builds a ViewModelFactory from owner. When type is 0 it uses the
 * hosting activity's store and the activity; any other type uses owner's own store and owner
 * itself.
 */
package app.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStoreOwner
import app.viewmodel.ViewModelFactory

internal class ViewModelLambda(private val owner: StoreOwner, val type: Int) : Function0<Any> {

    override fun invoke(): Any = when(type) {
        0 -> {
            val storeOwner: ViewModelStoreOwner = owner.requireActivity()
            val activity: FragmentActivity = owner.requireActivity()

            ViewModelFactory(storeOwner.viewModelStore, activity)
        }
        else -> {
            ViewModelFactory(owner.viewModelStore, owner)
        }
    }

}
