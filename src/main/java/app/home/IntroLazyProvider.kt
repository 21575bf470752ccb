package app.home

import org.koin.android.ext.android.getKoin
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.viewmodel.ViewModelFactory
import app.repository.SessionStorage

// kind 0 supplies the session storage, any other kind the activity-scoped view model owner.
class IntroLazyProvider(val fragment: HomeFragment, val kind: Int) : Function0<Any?> {
	/**
	 * Any kind other than 0 returns a ViewModelFactory.
	 */
	override fun invoke(): Any? {
		when (kind) {
			// Resolved from the root scope, so the storage is shared beyond this fragment.
			0 -> return fragment.getKoin().get<Any>(SessionStorage::class, null)
			else -> {
				// Both the store owner and the factory use the activity, not the fragment. View
				// models are therefore shared across fragments of that activity and outlive this
				// one.
				val storeOwner: ViewModelStoreOwner = fragment.requireActivity()
				val activity: FragmentActivity = fragment.requireActivity()
				val viewModelStore: ViewModelStore = storeOwner.viewModelStore
				return ViewModelFactory(viewModelStore, activity)
			}
		}
	}
}
