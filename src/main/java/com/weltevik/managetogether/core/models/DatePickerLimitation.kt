/*
 * Describes limits for a date picker: an optional future flag, a day count and a list of date
 * strings, plus an optional end limit and chosen date that are set after construction. Instances
 * are mutable and are compared on all five values.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

class DatePickerLimitation(future: Boolean? = null, limitDays: Int = 0, date_range: List<String> = emptyList()) : Serializable {

    var future: Boolean? = future
    var limitDays: Int = limitDays
    var date_range: List<String> = date_range
    var endDateLimit: Long? = null
    var setChooseDate: Long? = null

    /** A picker limited to [last] days (0: no limit), as the pass form builds it. */
    constructor(last: Int) : this(null, last)

    /**
     * Stores the negation, so a value of 7 gives limitDays of -7, and a negative value becomes
     * positive.
     */
    fun setLimitDaysNegated(value: Int) {
        limitDays = - value
    }

    /**
     * Checks all five properties, including the two that the constructor does not take.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DatePickerLimitation) return false

        if (future != other.future) return false
        if (limitDays != other.limitDays) return false
        if (date_range != other.date_range) return false
        if (endDateLimit != other.endDateLimit) return false
        if (setChooseDate != other.setChooseDate) return false

        return true
    }

    /**
     * Combines the same five properties as equals with the factor 31, with null counting as 0, so
     * equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = future?.hashCode() ?: 0
        result = 31 * result + limitDays
        result = 31 * result + date_range.hashCode()
        result = 31 * result + (endDateLimit?.hashCode() ?: 0)
        result = 31 * result + (setChooseDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DatePickerLimitation(future=$future, limitDays=$limitDays, date_range=$date_range, endDateLimit=$endDateLimit, setChooseDate=$setChooseDate)"
    }
}
