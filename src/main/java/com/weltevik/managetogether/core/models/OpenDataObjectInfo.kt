/*
 * Holds an object's attribute list, a showButton flag, an optional theme flag and optional info.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class OpenDataObjectInfo(
    val attrList: List<OpenDataObjectInfoAttr>,
    val showButton: Boolean,
    val objHasTheme: Boolean?,
    val info: OpenDataInfo?
):Serializable{
}
