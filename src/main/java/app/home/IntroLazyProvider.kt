package app.home

import app.repository.SessionStorage
import org.koin.android.ext.android.getKoin

// kind 0 supplies the session storage, any other kind the activity-scoped view model owner.
class IntroLazyProvider(val fragment: HomeFragment, val kind: Int) : Function0<Any?> {
	/**
	 * Any kind other than 0 returns the activity, the owner of the view models' store.
	 */
	override fun invoke(): Any? {
		when (kind) {
			// Resolved from the root scope, so the storage is shared beyond this fragment.
			0 -> return fragment.getKoin().get<SessionStorage>()
			else -> {
				// The store owner is the activity, not the fragment. View models are therefore
				// shared across fragments of that activity and outlive this one.
				return fragment.requireActivity()
			}
		}
	}
}
