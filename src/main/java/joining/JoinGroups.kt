package joining

/**
 * Joins groups made by splitGroups with the given separator.
 */
fun List<String>.joinGroups(separator: String): String = joinToString(separator)
