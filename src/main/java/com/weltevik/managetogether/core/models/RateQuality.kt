/*
 * Names one rating quality by id; Parcelize generates its parcel code.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RateQuality(
    val quality_id: Int,
    val quality_name: String
): Parcelable
