/*
 * Parcelable holder of shop orders and their statuses; either list may be null.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShopOrdersResponse(
    val orders: List<ShopOrderItem>?,
    val statuses: List<ShopOrderStatus>?
) : Parcelable
