package utils

/** A pass code number for display: its digits in groups of three from the left, e.g. 123 456 7. */
fun Long.formatCodeNumber(): String = toString().chunked(3).joinToString(" ")
