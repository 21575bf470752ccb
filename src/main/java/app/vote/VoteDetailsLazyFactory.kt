package app.vote

import app.viewmodel.ViewModelFactory
import app.repository.SessionStorage
import app.ui.views.ViewUtils
import location.ServiceContainer

/**
 * arg 0 provides the SessionStorage for a Lazy; any other value provides the ViewModelFactory
 * built on the fragment's store.
 */
class VoteDetailsLazyFactory(
    private val fragment: VoteDetailsFragment,
    private val arg: Int
): Function0<Any?> {

    override fun invoke(): Any? {
        when (arg) {
            0 -> {
                // The container comes from the fragment's scope holder, so this only works once
                // that holder is attached.
                val container = ViewUtils.getScopeHolder(fragment).container as ServiceContainer
                // The null is the qualifier, so this returns the unqualified root-scope
                // SessionStorage.
                return container.rootScope().get(SessionStorage::class, null)
            }
            else -> {
                return ViewModelFactory(fragment.viewModelStore, fragment)
            }
        }
    }
}
