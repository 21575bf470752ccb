package app.liveaddress

import android.view.View
import app.binding.FragmentGaldaviaMapLiveAddressBinding

/**
 * Builds the binding for an inflated fragment_galdavia_map__live_address view; one shared instance.
 */
internal class LiveAddressBindingFunction : Function1<View, FragmentGaldaviaMapLiveAddressBinding> {

    override fun invoke(p1: View): FragmentGaldaviaMapLiveAddressBinding =
        FragmentGaldaviaMapLiveAddressBinding.bind(p1)

    companion object {
        @JvmField
        val instance = LiveAddressBindingFunction()
    }
}
