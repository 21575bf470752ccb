package app.ui

/**
 * Load states the drafts and points view models post. SUCCESS (a page is in) is the content
 * state, DefaultConfigMode.FIRST, which their observers compare with.
 */
object LoadingStatus {
    @JvmField
    val SUCCESS: LoadState = DefaultConfigMode.FIRST
}
