/*
 * Wraps the generated binding's bind call in a function object that the fragment's viewBinding
 * delegate accepts.
 */
package app.liveaddress

import android.view.View
import app.binding.FragmentGaldaviaUserLiveAddressBinding

object AddressBindingFunction: (View) -> FragmentGaldaviaUserLiveAddressBinding {

    override fun invoke(view: View): FragmentGaldaviaUserLiveAddressBinding {
        return FragmentGaldaviaUserLiveAddressBinding.bind(view)
    }

}
