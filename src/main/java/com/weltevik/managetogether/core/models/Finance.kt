/*
 * Holds one finance attribute as a nullable id, name and string value.
 */
package com.weltevik.managetogether.core.models

data class Finance(
    var attr_id: Int?,
    var attr_name: String?,
    var attr_val: String?
)
