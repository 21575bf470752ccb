/*
 * Wraps one OpenDataAttrInfo under attrs, and that field cannot be null.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class OpenDataContentInfo(
    val attrs: OpenDataAttrInfo
):Serializable
