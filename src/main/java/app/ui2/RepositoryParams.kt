package app.ui2

import app.viewmodel.ViewModelFactory
import org.koin.androidx.viewmodel.ViewModelOwner

class RepositoryParams(val fragment: RepositorySource,
                       val kind: Int) : () -> ViewModelOwner {
    /**
     * Both kinds use the host activity as the owner, so these view models are shared across the
     * activity.
     */
    override fun invoke(): ViewModelOwner = when (kind) {
        0 -> ViewModelOwner.from(fragment.requireActivity(), fragment.requireActivity())
        else -> ViewModelOwner.from(fragment.requireActivity(), fragment.requireActivity())
    }
}
