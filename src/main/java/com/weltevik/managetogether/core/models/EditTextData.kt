package com.weltevik.managetogether.core.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The input field of an AppDialogSpec: its starting text, its hint, and whether it is the counted
 * multi-line field rather than the one-line title.
 */
@Parcelize
data class EditTextData(
    val text: String?,
    val hint: String?,
    val countable: Boolean
) : Parcelable
