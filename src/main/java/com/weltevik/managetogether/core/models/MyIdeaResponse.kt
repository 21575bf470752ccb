/*
 * Parcelable bundle of ideas, project cards and directions; none of the three lists is nullable.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MyIdeaResponse(
    val ideas: List<MyIdea>,
    val projects: List<IdeaCard>,
    val directions: List<IdeaDirection>
): Parcelable
