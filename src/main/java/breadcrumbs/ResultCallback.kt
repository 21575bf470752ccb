package breadcrumbs

/** A source of breadcrumb events: handlers register to receive them. */
interface ResultCallback {
    fun registerHandler(handler: RouteDatabase)
}
