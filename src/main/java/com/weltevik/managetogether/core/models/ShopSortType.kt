/*
 * Parcelable sort option pairing a string id with its display name.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShopSortType(val order_id:String, val order_name: String): Parcelable
