/*
 * Parcelable wrapper that carries a single non-null UserData between components.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BaseUserInfo(
        val user: UserData
): Parcelable
