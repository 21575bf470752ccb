package app.galdavia

import android.view.View
import android.widget.AdapterView
import app.liveaddress.LiveAddressFragment
import com.weltevik.managetogether.core.models.GaldaviaUser

/**
 * Picks a suggestion of an address drop-down; kind 1: the live address screen takes the looked-up
 * address at that position, with its coordinates, as the user's address.
 */
class SearchItemClickListener(private val fragment: LiveAddressFragment, private val kind: Int) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val address = fragment.authViewModel.addresses.getOrNull(position)?.address ?: return
        fragment.userGaldavia = GaldaviaUser(address = address.address, latitude = address.latitude, longitude = address.longitude)
    }
}
