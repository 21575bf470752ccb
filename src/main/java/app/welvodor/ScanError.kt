/*
 * Carries a failed scan's message, optional title and status flag to the result dialog.
 */
package app.welvodor

data class ScanError(
    val message: String,
    val title: String?,
    val status: Boolean
) : ScanResult() {
    /**
     * Hashes status, message and title in that order; a null title adds 0.
     */
    override fun hashCode(): Int {
        var result = status.hashCode()
        result = result * 31 + message.hashCode()
        result = result * 31 + (title?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "Error(status=$status, message=$message, title=$title)"
}
