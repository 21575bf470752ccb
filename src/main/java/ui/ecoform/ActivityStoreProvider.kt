/*
 * Builds a ViewModelFactory from the host activity's view-model store, so view models made through
 * it are scoped to the activity rather than the fragment.
 */
package ui.ecoform

import app.viewmodel.ViewModelFactory

class ActivityStoreProvider(
        val fragment: SendFormDialogFragment,
        private val kind: Int) : () -> ViewModelFactory {

    override fun invoke(): ViewModelFactory {
        val owner = this.fragment.requireActivity()
        val activity = this.fragment.requireActivity()
        return ViewModelFactory(owner.viewModelStore, activity)
    }

}
