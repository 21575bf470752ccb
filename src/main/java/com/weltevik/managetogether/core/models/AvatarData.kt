/*
 * Parcelable avatar entry with its options and a numeric visibility flag.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AvatarData(
    val id: String,
    val name: String,
    private val visible: Int?,
    val options: List<AvatarAttribute>,
    val allowedWith: List<AvatarAllowedAttribute>?

): Parcelable {

    /**
     * Null or any value other than 1 means hidden.
     */
    val isVisible: Boolean
        get() = visible != null && visible == 1
}
