package app.vote

import app.viewmodel.ViewModelFactory
import app.repository.SessionStorage
import app.ui.views.ViewUtils
import org.koin.android.ext.android.getKoin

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
                // The null is the qualifier, so this returns the unqualified root-scope
                // SessionStorage.
                return fragment.getKoin().get<Any?>(SessionStorage::class, null)
            }
            else -> {
                return ViewModelFactory(fragment.viewModelStore, fragment)
            }
        }
    }
}
