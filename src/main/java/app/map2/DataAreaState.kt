/*
 * MapFilterState variant carrying AreaObject items, compared by list contents as data class.
 */
package app.map2

import com.weltevik.managetogether.core.models.AreaObject

data class DataAreaState(val data: List<AreaObject>): MapFilterState()
