/*
 * Screen state carrying a single map address, compared by value.
 */
package quarinex

import com.weltevik.managetogether.core.models.MapAddress

data class UserLiveMapAddressState(val data: MapAddress):UiState()
