/*
 * Bundles the tabs, the content attributes and the info for one object; none of them can be null.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class OpenDataObjectInfoResponse(
    val tabs: List<OpenDataTabsInfo>,
    val content: OpenDataContentInfo,
    val info: OpenDataInfo
):Serializable
