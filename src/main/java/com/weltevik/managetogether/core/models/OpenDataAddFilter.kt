/*
 * Serializable wrapper around a list of OpenDataControl entries, compared by that list.
 */
package com.weltevik.managetogether.core.models

class OpenDataAddFilter: java.io.Serializable {
    /**
     * Must be assigned before equals, hashCode or toString, since all three read it and would
     * throw if it were unset.
     */
    lateinit var controls: List<OpenDataControl>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenDataAddFilter) return false

        if (this.controls != other.controls) return false

        return true
    }

    override fun hashCode(): Int {
        return controls.hashCode()
    }

    override fun toString(): String {
        return "OpenDataAddFilter(controls=$controls)"
    }
}
