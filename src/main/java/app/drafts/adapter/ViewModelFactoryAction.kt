package app.drafts.adapter

import app.viewmodel.ViewModelFactory

// kind 0 builds the factory on the activity's store, otherwise on the fragment's own store
class ViewModelFactoryAction(
    private val fragment: DraftListFragment,
    private val kind: Int
) : Function0<ViewModelFactory> {
    /**
     * Kind 0 shares the view model with the host activity and every fragment in it; any other kind
     * scopes it to this fragment alone.
     */
    override fun invoke(): ViewModelFactory = when (kind) {
        0 -> ViewModelFactory(
            fragment.requireActivity().viewModelStore,
            fragment.requireActivity()
        )
        else -> ViewModelFactory(fragment.viewModelStore, fragment)
    }
}
