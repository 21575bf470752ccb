package app.dates

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.repository.SessionStorage
import org.koin.android.ext.android.getKoin
import app.viewmodel.ViewModelFactory

/**
 * Kind 0 resolves the session storage from Koin, any other kind builds the
 * activity-scoped owner for the shared view model.
 */
class IdeaLazyProvider(
    private val kind: Int,
    private val fragment: IdeaFragment
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // Resolved with no qualifier, so it depends on an unqualified SessionStorage
                // definition.
                fragment.getKoin().get<SessionStorage>(SessionStorage::class, null)
            }

            else -> {
                val storeOwner: ViewModelStoreOwner = fragment.requireActivity()
                val activity: FragmentActivity = fragment.requireActivity()
                val viewModelStore: ViewModelStore = storeOwner.viewModelStore
                // The store is taken from the activity, so the view model is shared with other
                // fragments of the same activity and outlives this one.
                ViewModelFactory(viewModelStore, activity)
            }
        }
    }
}
