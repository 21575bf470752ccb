/*
 * Keeps a success flag, an optional user and a roles list, all private.
 */
package com.weltevik.managetogether.core.models

internal data class RSAAGResponse(
    private var success: Boolean,
    private var user: UserRSAAG?,
    private var roles: List<Any>?
)
