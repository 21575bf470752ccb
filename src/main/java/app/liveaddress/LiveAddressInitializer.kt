package app.liveaddress

import androidx.fragment.app.Fragment

/** The store owner of the live-address dialog's view model: its activity (ViewModelLazyFactory 28). */
class LiveAddressInitializer(private val fragment: Fragment) : () -> Any? {
    override fun invoke(): Any? = fragment.requireActivity()
}
