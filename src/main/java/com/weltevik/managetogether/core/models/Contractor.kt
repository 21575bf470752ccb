/*
 * Holds an attribute record with an id, name, value and a private type, and it is not
 * Serializable.
 */
package com.weltevik.managetogether.core.models

data class Contractor(
    var attr_id: String,
    var attr_name: String,
    private var attr_type: String,
    var attr_val: String
)
