package ui.searchevents

import android.view.View
import databinding.DialogSearchEventsBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to [DialogSearchEventsBinding.bind], handed to the view binding delegate.
 */
object DialogSearchEventsBindingFactory : (View) -> DialogSearchEventsBinding {
    /**
     * Binds to an already inflated view, so the delegate can only be read once onCreateView has
     * returned a view.
     */
    override fun invoke(p0: View): DialogSearchEventsBinding = DialogSearchEventsBinding.bind(p0)
}
