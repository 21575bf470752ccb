/*
 * Holds user notices, an error flag and a user, all of them nullable.
 */
package com.weltevik.managetogether.core.models

data class Base(
    private val baseUserNotices: List<Any?>?,
    private val hasError: Boolean?,
    private val user: User?
)
