package com.weltevik.managetogether.core.models

/**
 * The data of an event ticket answer: an error text, or null when the ticket call succeeded.
 */
data class ErrorResponse(
    val error: String? = null
)
