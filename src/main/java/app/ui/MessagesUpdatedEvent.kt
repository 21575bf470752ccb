package app.ui

/** Bus event (RequestFactory): the user's messages changed (sent, followed, removed), so message lists load again. */
object MessagesUpdatedEvent
