package com.weltevik.managetogether.core.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One line of an evacuation answer: the field's name and its value.
 */
@Parcelize
data class EvacuationField(
    val fieldName: String?,
    val fieldValue: String?
) : Parcelable
