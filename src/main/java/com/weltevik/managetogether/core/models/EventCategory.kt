/*
 * Event category identified only by its id, parcelled automatically.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EventCategory(
        val id: Int
) : Parcelable
