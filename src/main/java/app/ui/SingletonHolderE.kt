package app.ui

/**
 * Bus event (RequestFactory): the user's votes changed (posted after a vote is sent), so the lists built from them
 * load again.
 */
object SingletonHolderE
