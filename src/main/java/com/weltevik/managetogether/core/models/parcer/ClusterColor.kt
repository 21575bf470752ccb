/*
 * Holds one color entry with a count and a percentage, all nullable. The fields are private and
 * have no setters, and only color and percent have getters. Equality and hashing use all three
 * fields.
 */
package com.weltevik.managetogether.core.models.parcer

import java.io.Serializable

class ClusterColor(): Serializable {

    private var color: String?=null
    fun getColor():String?{
        return this.color
    }
    private var cnt: Int?=null
    private var percent: Float?=null
    fun getPercent():Float?{
        return percent
    }
    /**
     * cnt is compared even though it has no getter, so two entries with the same color and percent
     * but different counts are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClusterColor) return false

        if (color != other.color) return false
        if (cnt != other.cnt) return false
        if (percent != other.percent) return false

        return true
    }

    override fun hashCode(): Int {
        // Follows the usual 31-multiplier combination, with a null field counting as 0, so it
        // agrees with equals on the same three fields.
        var result = color?.hashCode() ?: 0
        result = 31 * result + (cnt?.hashCode() ?: 0)
        result = 31 * result + (percent?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ClusterColor(color=$color, cnt=$cnt, percent=$percent)"
    }


}
