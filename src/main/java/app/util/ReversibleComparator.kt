/*
 * Compares values in natural order when order is 0 and in reverse for any other value; reversed()
 * returns the shared instance for the opposite order.
 */
package app.util

class ReversibleComparator(private val order: Int) : Comparator<Comparable<Any?>> {

    companion object {
        val ASCENDING = ReversibleComparator(0)
        val DESCENDING = ReversibleComparator(1)
    }

    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = when (order) {
        0 -> a.compareTo(b)
        else -> b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any?>> = when (order) {
        0 -> DESCENDING
        else -> ASCENDING
    }
}
