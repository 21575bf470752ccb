package com.weltevik.managetogether.core.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A gift of the rewards shop.
 */
@Parcelize
data class ShopItem(
    val id: Int,
    val name: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val price: Int? = null,
    val badge: String? = null,
    val imagePath: String? = null
) : Parcelable {
    @kotlinx.parcelize.IgnoredOnParcel
    var isSelected: Boolean = false
}
