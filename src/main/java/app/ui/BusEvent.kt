package app.ui

/**
 * Bus event on which the paged lists (messages, drafts) reload from their first page. Carries no
 * data.
 */
object BusEvent
