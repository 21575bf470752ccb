package listformat

/** Joins the parts with [separator] between them. */
fun List<String>.joinWithSeparator(separator: String): String = joinToString(separator)
