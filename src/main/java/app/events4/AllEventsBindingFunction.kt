/*
 * Binds an existing view to AllEventsFragmentBinding, exposed as a shared function instance in
 * BINDER.
 */
package app.events4

import android.view.View
import app.binding.AllEventsFragmentBinding

class AllEventsBindingFunction : (View) -> AllEventsFragmentBinding {

    override fun invoke(view: View): AllEventsFragmentBinding {
        return AllEventsFragmentBinding.bind(view)
    }
    companion object {
        val BINDER = AllEventsBindingFunction()
    }
}
