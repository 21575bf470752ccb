/*
 * A Serializable holder of five private, nullable fields, with value equality defined over all of
 * them.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

class User : Serializable {
    private var field_id: String? = null

    private var field_type: String? = null

    private var field_view_name: String? = null

    private var field_value: FieldValue? = null

    private var field_value_id: Any? = null

    /**
     * Two users are equal only when all five fields match under their own equals, with null
     * matching null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is User) return false

        if (field_id != other.field_id) return false
        if (field_type != other.field_type) return false
        if (field_view_name != other.field_view_name) return false
        if (field_value != other.field_value) return false
        if (field_value_id != other.field_value_id) return false

        return true
    }

    /**
     * Combines the fields in the same order as equals, counting a null as 0 and multiplying by 31
     * at each step. With every field null, the result stays 0 throughout, so hashCode returns 0.
     */
    override fun hashCode(): Int {
        var result = field_id?.hashCode() ?: 0
        result = 31 * result + (field_type?.hashCode() ?: 0)
        result = 31 * result + (field_view_name?.hashCode() ?: 0)
        result = 31 * result + (field_value?.hashCode() ?: 0)
        result = 31 * result + (field_value_id?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints all five fields, showing a null field as null.
     */
    override fun toString(): String {
        return "User(field_id=$field_id, field_type=$field_type, field_view_name=$field_view_name, field_value=$field_value, field_value_id=$field_value_id)"
    }
}
