package app.ui

import com.weltevik.managetogether.core.models.GaldaviaListStatus

/** Bus event: the status filters of an organization's workers, sent with the first workers page. */
data class OrgWorkersFilterData(val filters: List<GaldaviaListStatus>)
