/*
 * Serializable container for an object's card: finance, contractors, photos, info blocks, works
 * and comments, each a nullable list. equals, hashCode and toString all cover the same six lists.
 * Two cards are equal only when every pair of lists is equal or both are null.
 */
package com.weltevik.managetogether.core.models

class ObjectCard: java.io.Serializable {
    /**
     * Финансирование
     */
    var finance: ArrayList<Finance>? = null

    /**
     * Список исполнителей работ / услуг
     */
    var contractor: ArrayList<Contractor>? = null

    /**
     * Список фотографий
     */
    var photos: ArrayList<PhotoAttributes>? = null

    /** Список основных параметров и информации */
    var info_blocks: ArrayList<InfoBlock>? = null

    /**
     * Elements are untyped, and the annotation keeps the JVM signature as List<Object> without a
     * wildcard.
     */
    var works: List<@JvmSuppressWildcards Any>? = null

    var comments: ArrayList<Comment>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObjectCard) return false

        // List equality compares element by element, so the result depends on each element type's
        // own equals.
        if (this.finance != other.finance) return false
        if (this.contractor != other.contractor) return false
        if (this.photos != other.photos) return false
        if (this.info_blocks != other.info_blocks) return false
        if (this.works != other.works) return false
        if (this.comments != other.comments) return false

        return true
    }

    override fun hashCode(): Int {
        // Null lists add 0 and each step multiplies by 31. If only comments is set, the hash is
        // the comments list's own hash, while finance ends up scaled by 31 to the fifth.
        var hash = finance?.hashCode() ?: 0
        hash *= 31
        hash += contractor?.hashCode() ?: 0
        hash *= 31
        hash += photos?.hashCode() ?: 0
        hash *= 31
        hash += info_blocks?.hashCode() ?: 0
        hash *= 31
        hash += works?.hashCode() ?: 0
        hash *= 31
        hash += comments?.hashCode() ?: 0

        return hash
    }

    override fun toString(): String {
        return "ObjectCard(finance=$finance, contractor=$contractor, photos=$photos, info_blocks=$info_blocks, works=$works, comments=$comments)"
    }
}
