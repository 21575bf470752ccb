package quarinex

import com.weltevik.managetogether.core.models.MapAddress

/**
 * The live-address states (LiveAddressFragment, CabinetFragment): an address was found, or a request
 * shows/hides its progress dialog.
 */
sealed class MapAddressState : UiState() {
    /** The address found for the point. */
    data class Loaded(val address: MapAddress) : MapAddressState()

    /** Shows the progress dialog while loading is true, else hides it. */
    data class Error(val loading: Boolean) : MapAddressState()
}
