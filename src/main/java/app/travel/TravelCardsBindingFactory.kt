/*
 * Binds an inflated travel-cards layout view to its generated binding class.
 */
package app.travel

import android.view.View
import com.weltevik.managetogether.databinding.FragmentMyTravelCardsBinding

object TravelCardsBindingFactory {
    val BIND: (View) -> FragmentMyTravelCardsBinding = {
        FragmentMyTravelCardsBinding.bind(it)
    }
}
