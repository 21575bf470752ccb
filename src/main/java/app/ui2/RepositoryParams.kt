/*
 * Supplies the ViewModelStoreOwner for sharedViewModel lookups; every kind returns the fragment's
 * activity, which throws if the fragment is not attached.
 */
package app.ui2

import app.viewmodel.ViewModelFactory
import androidx.lifecycle.ViewModelStoreOwner

class RepositoryParams(val fragment: RepositorySource,
                       val kind: Int) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = when (kind) {
        0 -> fragment.requireActivity()
        else -> fragment.requireActivity()
    }
}
