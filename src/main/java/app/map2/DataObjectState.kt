/*
 * MapFilterState variant carrying ClusterObject items, compared by list contents as data class.
 */
package app.map2

import com.weltevik.managetogether.core.models.ClusterObject

data class DataObjectState(val data: List<ClusterObject>): MapFilterState()
