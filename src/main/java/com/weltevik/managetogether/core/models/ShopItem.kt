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
    val imagePath: String? = null,
    // the gift's page: how many one may order, whether it is a system gift, likes, texts, state
    val orderLimit: Int? = null,
    val maxCount: Int? = null,
    val isSystem: Boolean? = null,
    val likes: Int? = null,
    val isLiked: Boolean? = null,
    val description: String? = null,
    val oldPrice: Int? = null,
    val currency: String? = null,
    val isActive: Boolean? = null,
    // the purchase checks of the gift's sheet: whether it can be ordered, how many are left, the text shown when
    // it can't be, and whether it costs double
    val isAvailable: Boolean = false,
    val stock: Int? = null,
    val refusalMessage: String? = null,
    val doublePrice: Boolean? = null
) : Parcelable {
    @kotlinx.parcelize.IgnoredOnParcel
    var isSelected: Boolean = false
}
