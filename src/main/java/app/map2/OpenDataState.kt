package app.map2

import com.weltevik.managetogether.core.models.ClusterObject

/** What the open data objects load delivers to [OpenDataObserver] (mode 1). */
sealed class OpenDataState

/** The objects of the visible area have arrived. */
class OpenDataLoaded(val objects: List<ClusterObject>) : OpenDataState()
