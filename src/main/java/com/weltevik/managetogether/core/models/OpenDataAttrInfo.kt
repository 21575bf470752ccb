/*
 * Holds three lists of object attributes: main_attrs and park_attrs may be null, but ogv cannot
 * be.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class OpenDataAttrInfo(
    val main_attrs: List<OpenDataObjectInfoAttr>?,
    val park_attrs: List<OpenDataObjectInfoAttr>?,
    val ogv: List<OpenDataObjectInfoAttr>
) :Serializable
