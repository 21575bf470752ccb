/*
 * Parcelable pair of a numeric status id and its display name.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShopOrderStatus(var status_id: Int, var status_name: String) :
    Parcelable
