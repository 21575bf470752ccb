/*
 * Pairs a user's data with its token and a nullable expiry kept as a string.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class AuthUser(
        val user: UserData,
        val token: String,
        val expire_at: String?
) : Serializable
