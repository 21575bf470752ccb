/*
 * Parcelable news feed: nullable regular news, special items and update info.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class News(
    val news: List<NewsModel>?,
    val specialItems: List<NewsSpecialModel>?,
    val updateInfo: UpdateInfo?
): Parcelable
