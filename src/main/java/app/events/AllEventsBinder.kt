/*
 * Turns a fragment's root view into its AllEventsFragmentBinding, for use with viewBinding.
 */
package app.events

import android.view.View
import app.binding.AllEventsFragmentBinding

object AllEventsBinder : (View) -> AllEventsFragmentBinding {

    override fun invoke(view: View): AllEventsFragmentBinding {
        return AllEventsFragmentBinding.bind(view)
    }
}
