/*
 * Parcelable price range given as integer minimum and maximum bounds.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShopRangeFilter(val min_price: Int, val max_price: Int): Parcelable
