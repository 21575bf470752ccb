package base

import com.weltevik.managetogether.core.models.CategoryObject

/** The shared map event of a category picked in the open data category dialog. */
data class MapCallback(val category: CategoryObject)
