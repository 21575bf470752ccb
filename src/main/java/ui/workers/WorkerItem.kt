package ui.workers

/**
 * A row of SelectionAdapter: view type 0 is a saved address (checkbox card), 1 a new one typed
 * with suggestions (auto-complete card).
 */
class WorkerItem(
    var details: WorkerDetails = WorkerDetails(),
    val viewType: Int = 0
) {
    /** The suggestions offered in the auto-complete field. */
    val text: ArrayList<String> = ArrayList()

    /** The suggestion picked for a new address. */
    val location: WorkerLocation = WorkerLocation()

    /** Set when the row failed validation on save. */
    var showError: Boolean = false
}
