package textformat

/** Splits a card number into groups of four digits: "1234567890" -> ["1234", "5678", "90"]. */
fun String.groupDigits(): List<String> = chunked(4)
