/*
 * A serializable auth result whose token, ESIA flag and ESIA level may each be null.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class TokenData(
    val token: String?,
    val has_esia: Boolean?,
    val esia_level: String?
): Serializable
