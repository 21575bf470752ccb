/*
 * Runs the action of one live-address button, reading and writing the fragment's public state
 * directly rather than through its own state.
 */
package app.liveaddress

import android.view.View
import app.screens.DetailScreen
import app.utils.setInputEnabled

// kind selects the button this handler serves.
class ButtonClickHandler(
    val fragment: LiveAddressFragment,
    val kind: Int
): (View) -> Unit {

    override fun invoke(it: View) {
        // Kind 0 opens DetailScreen with the current user, kinds 1 and any unlisted value clear
        // the router, and kind 2 starts an address check.
        when (kind) {
            0 -> {
                fragment.authViewModel.router.navigate(
                    DetailScreen(userGaldavia = fragment.userGaldavia))
            }
            1 -> {
                fragment.viewModel.clearRouter()
            }
            2 -> {
                // An address already chosen is checked with its stored coordinates while the field
                // is locked. An empty address leaves the field editable so one can be typed.
                if (fragment.userGaldavia.address.isNotEmpty()) {
                    fragment.binding.addressInput.setInputEnabled(false)
                    fragment.authViewModel.checkAddress(
                        address = fragment.userGaldavia.address,
                        lat = fragment.userGaldavia.latitude,
                        lng = fragment.userGaldavia.longitude
                    )
                } else {
                    fragment.binding.addressInput.setInputEnabled(true)
                }
            }
            else -> {
                fragment.viewModel.clearRouter()
            }
        }
    }

}
