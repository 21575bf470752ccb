/*
 * Parcelable idea record with likes, direction, status and author fields, and its creation date as
 * a ready-made string.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Only cnt_ideas is nullable; every other field must be present.
 */
@Parcelize
data class MyIdea(
    val cnt_ideas: Int?,
    val count_likes: Int,
    val direction_id: String,
    val direction_name: String,
    val idea_id: Int,
    val idea_text: String,
    val user_fio: String,
    val direction_short_name: String,
    val status_id: Int,
    val status_name: String,
    val date_create_str: String
): Parcelable
