package app.cabinet

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** Date strings of the settings screen (start/end of the period). */
object DateTimeUtils {
    const val DATE_FORMAT2 = "yyyy-MM-dd"

    fun getDateTime(date: String, format: String): LocalDate =
        LocalDate.parse(date.take(format.length), DateTimeFormatter.ofPattern(format))

    /** Today in [DATE_FORMAT2]. */
    fun getCurrentTime(): String = LocalDate.now().format(DateTimeFormatter.ofPattern(DATE_FORMAT2))

    /** True when [first] is the same day as [second] or later. */
    fun isAfterOrEqual(first: String, second: String, format: String): Boolean =
        !getDateTime(first, format).isBefore(getDateTime(second, format))
}

val LocalDate.monthOfYear: Int get() = monthValue
