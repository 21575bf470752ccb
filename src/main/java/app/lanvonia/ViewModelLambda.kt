/*
 * Supplies one of two dependencies on demand, chosen by mode. Mode 0 fetches a RequestFactory from
 * Koin, and any other mode builds a ViewModelFactory from the host activity's view model store.
 */
package app.lanvonia

import app.ui.RequestFactory
import app.viewmodel.ViewModelFactory
import org.koin.android.ext.android.getKoin

class ViewModelLambda(
    val fragment: LanvoNiaMapFragment,
    val mode: Int
) : () -> Any? {
    override fun invoke(): Any? = when (mode) {
        0 -> {
            fragment.getKoin().get<RequestFactory>(RequestFactory::class, null)
        }
        else -> {
            val viewModelOwner = ViewModelFactory(
                fragment.requireActivity().viewModelStore,
                fragment.requireActivity())
            viewModelOwner
        }
    }
}
