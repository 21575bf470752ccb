package app.paging.source

/**
 * An item of the paged events lists: the rows are the response's objects as the calendar requests
 * deliver them, so the lists hold them as they come.
 */
typealias BaseEventsItem<T> = Any
