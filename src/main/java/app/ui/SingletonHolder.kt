package app.ui

/**
 * Bus event (RequestFactory): a QR request failed; the QR list's view model shows its error state.
 */
object SingletonHolder
