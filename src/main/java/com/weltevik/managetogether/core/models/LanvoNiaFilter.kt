/*
 * Holds a filter's key, name and list of FilterItem values, each null until filled. equals and
 * hashCode cover all three fields, so two filters match only when their value lists are equal in
 * the same order.
 */
package com.weltevik.managetogether.core.models

class LanvoNiaFilter {

    val key: String? = null

    val name: String? = null

    val values: List<FilterItem>? = null

    override fun toString(): String {
        return "LanvoNiaFilter(name=$name, key=$key, values=$values)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LanvoNiaFilter) return false

        if (name != other.name) return false
        if (key != other.key) return false
        if (values != other.values) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (key?.hashCode() ?: 0)
        result = 31 * result + (values?.hashCode() ?: 0)
        return result
    }
}
