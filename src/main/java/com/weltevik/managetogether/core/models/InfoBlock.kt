/*
 * Holder of four optional attribute strings, all of which default to null.
 */
package com.weltevik.managetogether.core.models

data class InfoBlock(
    private var attr_id: String? = null,
    private var attr_name: String? = null,
    private var attr_type: String? = null,
    private var attr_val: String? = null
)
