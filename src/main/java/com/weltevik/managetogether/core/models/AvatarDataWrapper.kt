/*
 * Parcelable bundle of all avatar entries plus a mutable map of current selections.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AvatarDataWrapper(

    val data: List<AvatarData>,
    var selectedAvatar: HashMap<String, String>

) : Parcelable
