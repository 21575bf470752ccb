package com.weltevik.managetogether.core.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One EPOS service event: what the QR request returns and what the event history lists.
 */
@Parcelize
data class EposEvent(
    val service_name: String? = null,
    val created_at: String? = null,
    val additional: AddidtionalEpos? = null,
    val error: String? = null
) : Parcelable
