/*
 * Binds an inflated my-trips layout view to its generated binding class.
 */
package app.travel

import android.view.View
import com.weltevik.managetogether.databinding.FragmentMyTripsBinding

object MyTripsBindingFactory {
    val BIND: (View) -> FragmentMyTripsBinding = {
        FragmentMyTripsBinding.bind(it)
    }
}
