/*
 * Wraps a Long reading so that marks compare, test equal and hash by that reading alone, keeping
 * compareTo consistent with equals. For example, a mark of 5 compares below a mark of 7, and two
 * marks of 5 are equal.
 */
package app.time

class ValueTimeMark(val reading: Long) : Comparable<ValueTimeMark> {
    override fun compareTo(other: ValueTimeMark): Int = reading.compareTo(other.reading)

    public override fun equals(other: Any?): Boolean =
        other is ValueTimeMark && reading == other.reading

    override fun hashCode(): Int = reading.hashCode()
    public override fun toString(): String = "ValueTimeMark(reading=$reading)"
}
