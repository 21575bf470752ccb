package app.ui

/**
 * Bus event on which the paged lists (messages, drafts) reload from their first page; a sent report
 * ([common.ProblemSentEvent]) is one. [INSTANCE] carries no data.
 */
open class BusEvent {
    companion object {
        @JvmField val INSTANCE = BusEvent()
    }
}
