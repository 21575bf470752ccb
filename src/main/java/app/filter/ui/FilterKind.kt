package app.filter.ui

/**
 * A filter opened from the filter sheet; [id] is the mode FilterBottomSheet reads
 * (5 period, 2 category, 11 area, 12 paid, 16 pushkin, 3 theme, 8 sub-categories).
 */
data class FilterKind(val id: Int?) {
    fun requireId(): Int = requireNotNull(id) { "Filter has no id" }
}
