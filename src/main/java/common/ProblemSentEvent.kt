package common

import app.ui.BusEvent

/**
 * Posted on the event bus once a problem report is sent; [data] carries the sent report, if any.
 */
class ProblemSentEvent(val data: Any?) : BusEvent()
