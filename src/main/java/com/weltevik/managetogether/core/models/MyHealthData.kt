/*
 * Parcelable health payload: nullable research messages and a nullable link.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MyHealthData(
    val researches: List<MyHealthMessage>?,
    val link: LinkMyHealth?
): Parcelable
