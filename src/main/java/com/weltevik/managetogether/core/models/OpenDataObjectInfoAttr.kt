/*
 * One attribute inside a block; attr_val is typed Any, so readers must check its type before use.
 */
package com.weltevik.managetogether.core.models

data class OpenDataObjectInfoAttr(
    val block_id: String,
    val block_title: String?,
    val block_subtitle: String?,
    val attr_id: String,
    val attr_name: String,
    val attr_type: String,
    val attr_val: Any,
    val block_state: String
)
