/*
 * Parcelable titled message whose text is a nullable list of strings.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MyHealthMessage(
    val title: String?,
    val text: ArrayList<String>?
): Parcelable
