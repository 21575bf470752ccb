package strings

/**
 * Splits a card number into groups of four characters, the last group holding the rest.
 */
fun String.splitGroups(): List<String> = chunked(4)
