package breadcrumbs

/** Receives breadcrumb events (a line of text each) from a source it is registered with. */
fun interface RouteDatabase {
    fun handleBreadcrumb(breadcrumb: String)
}
