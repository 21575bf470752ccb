/*
 * Exposes DialogPayTravelBinding.bind as a reusable function object mapping a view to its binding.
 */
package ralteno

import android.view.View
import com.weltevik.managetogether.databinding.DialogPayTravelBinding

object DialogPayTravelBinder : (View) -> DialogPayTravelBinding {

    override fun invoke(view: View): DialogPayTravelBinding {
        return DialogPayTravelBinding.bind(view)
    }
}
