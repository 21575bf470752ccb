/*
 * Screen state carrying the address list that AuthEventHandler's id 2 publishes.
 */
package quarinex

import com.weltevik.managetogether.core.models.MapAddress

data class UserLiveAddressState(val data:List<MapAddress>):UiState()
