package mapping

/**
 * Turns a mask's affinity strategy number into the branch that scores it: 0 the whole text, 1 the
 * common prefix, 2 the room below the shortest text, 3 the room below the longest.
 */
object ReleaseTypeMapper {
    @JvmStatic
    fun mapType(strategy: Int): Int = strategy
}
