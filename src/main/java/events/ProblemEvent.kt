package events

import com.weltevik.managetogether.core.models.Problem

/** Event that opens the problem form for [problem]; [fromMap] when it was started on the map. */
data class ProblemEvent(val fromMap: Boolean, val problem: Problem)
