package app.ui

import com.weltevik.managetogether.core.models.GaldaviaListStatus

/**
 * Bus event of the QR pass list: the status aggregates that came with its first page, for the
 * status chips.
 */
data class QrFilterData(@JvmField val filters: List<GaldaviaListStatus>)
