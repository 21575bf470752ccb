/*
 * Supplies on demand the SessionStorage from Koin for mode 0, or for any other mode a
 * ViewModelFactory built on the host activity's ViewModelStore.
 */
package app.problemform

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoin
import app.viewmodel.ViewModelFactory
import app.repository.SessionStorage

class ViewModelLazyProvider(private val fragment: ProblemThemeFragment, private val mode: Int) :
    Function0<Any> {
    override fun invoke(): Any = when (mode) {
        0 -> fragment.getKoin().get<Any>(SessionStorage::class, null)
        else -> {
            // requireActivity throws if the fragment is not attached.
            val storeOwner: ViewModelStoreOwner = fragment.requireActivity()
            val activity = fragment.requireActivity()
            ViewModelFactory(storeOwner.viewModelStore, activity)
        }
    }
}
