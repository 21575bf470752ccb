package com.weltevik.managetogether.core.models

/**
 * Body of the transport card calls: the card, the user and the form kind, as far as a call needs
 * them.
 */
data class GarlaNorRequest(
    val cardNumber: String? = null,
    val formIntID: Int? = null,
    val userId: Int? = null
)
