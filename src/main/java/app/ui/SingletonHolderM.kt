package app.ui

/**
 * Bus event (RequestFactory): a user has signed in (posted by the log-in screen), so screens that show the user's
 * data load it again.
 */
object SingletonHolderM
