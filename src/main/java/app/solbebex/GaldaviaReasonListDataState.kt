/*
 * Screen state with GaldaviaReason items, which GaldaviaReasonsObserver filters into the adapter.
 */
package app.solbebex

import com.weltevik.managetogether.core.models.GaldaviaReason

data class GaldaviaReasonListDataState(
    val data: List<GaldaviaReason>
) : HashSetTypeToken()
