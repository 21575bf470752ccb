package app.ui

/**
 * Bus event telling the lists to drop their loaded pages (sent before UpdateEvent when a pass was
 * saved). Carries no data.
 */
object InvalidateEvent
