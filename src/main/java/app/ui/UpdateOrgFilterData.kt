package app.ui

/**
 * Event carrying the organisation filter list; the list is mutable and shared with whoever holds
 * it.
 */
data class UpdateOrgFilterData(
    val filterList:MutableList<OrgFilter>)
