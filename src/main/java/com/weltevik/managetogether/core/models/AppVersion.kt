package com.weltevik.managetogether.core.models

/**
 * Not Parcelable or Serializable, unlike the other models, so it cannot be put in a Bundle
 * directly.
 */
data class AppVersion(
    var version: String
) {
    /**
     * Compares the dot-separated numbers part by part, a missing or non-numeric part counting as
     * 0: positive when this version is newer than [other], 0 when they are the same, negative when
     * it is older.
     */
    fun compareWith(other: AppVersion): Int {
        val mine = version.split(".")
        val theirs = other.version.split(".")
        for (i in 0 until maxOf(mine.size, theirs.size)) {
            val a = mine.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            val b = theirs.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            if (a != b) return a.compareTo(b)
        }
        return 0
    }
}
