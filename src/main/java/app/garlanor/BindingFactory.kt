/*
 * Turns an inflated view into its FragmentTransportCardsListBinding; BINDER is the shared instance
 * passed to the binding delegate.
 */
package app.garlanor

import android.view.View
import app.binding.FragmentTransportCardsListBinding

class BindingFactory : Function1<View, FragmentTransportCardsListBinding> {

    override fun invoke(view: View): FragmentTransportCardsListBinding {
        return FragmentTransportCardsListBinding.bind(view)
    }

    companion object {
        val BINDER = BindingFactory()
    }
}
