/*
 * Parcelable wrapper carrying exactly one non-null NewsModel.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SingleNews(
        val news: NewsModel,
    ): Parcelable {

}
