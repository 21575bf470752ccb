/*
 * Holds one attribute record (an id, a name, a type and a list of ObjectPhoto values) and gives it
 * value equality over all four fields.
 */
package com.weltevik.managetogether.core.models

class PhotoAttributes {
    /**
     * equals, hashCode and toString read all four lateinit fields, so each one must be assigned
     * before they are called; otherwise an UninitializedPropertyAccessException is thrown.
     */
    private lateinit var attr_id: String

    private lateinit var attr_name: String

    private lateinit var attr_type: String

    private lateinit var attr_val: ArrayList<ObjectPhoto>

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is PhotoAttributes -> return false
            this.attr_id != other.attr_id -> return false
            this.attr_name != other.attr_name -> return false
            this.attr_type != other.attr_type -> return false
            // attr_val compares as lists through ArrayList equality, element by element and in
            // order.
            this.attr_val != other.attr_val -> return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = attr_id.hashCode()
        result = result * 31 + attr_name.hashCode()
        result = result * 31 + attr_type.hashCode()
        result = result * 31 + attr_val.hashCode()
        return result
    }

    override fun toString(): String =
        "PhotoAttributes(attr_id=$attr_id, attr_name=$attr_name, attr_type=$attr_type, attr_val=$attr_val)"
}
