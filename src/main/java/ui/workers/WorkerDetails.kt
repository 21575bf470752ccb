package ui.workers

/**
 * One address row of the addresses screen: the place, the two text fields under it, the chips
 * picked (their tags as numbers) and whether the address is active.
 */
class WorkerDetails(
    var latitude: Double? = null,
    var longitude: Double? = null,
    var title: String? = null,
    var addressId: Int? = null,
    var address: String? = null,
    var primaryText: String? = null,
    var secondaryText: String? = null,
    var chipIds: List<Int>? = emptyList(),
    var isActive: Boolean = false
) {
    /** The chips shown as checked. */
    val selectedIds: List<Int>? get() = chipIds

    /** Shown in the first text field under the address. */
    val subtitle: String? get() = primaryText

    /** Shown in the second text field under the address. */
    val note: String? get() = secondaryText

    /** The state of the row's checkbox. */
    val checked: Boolean get() = isActive
}
