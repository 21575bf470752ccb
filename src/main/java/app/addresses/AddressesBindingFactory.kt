/*
 * Builds the addresses screen's generated view binding from an inflated view; AddressesFragment
 * passes it to viewBinding as the factory.
 */
package app.addresses

import android.view.View
import com.weltevik.managetogether.databinding.FragmentPeldaNoModerationAddressesBinding

object AddressesBindingFactory : (View) -> FragmentPeldaNoModerationAddressesBinding {
    override fun invoke(view: View): FragmentPeldaNoModerationAddressesBinding {
        return FragmentPeldaNoModerationAddressesBinding.bind(view);
    }
}
