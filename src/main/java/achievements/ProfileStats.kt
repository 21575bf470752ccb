package achievements

/**
 * The cabinet info screen's habit counters (alcohol and smoking), not the server's
 * core.models.ProfileStats of comments, votings and ideas.
 */
data class ProfileStats(
    val alcoholCount: Int = 0,
    val smokingCount: Int = 0,
) {
    enum class Stat {
        ALCOHOL, SMOKING
    }
}
