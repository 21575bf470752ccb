package com.weltevik.managetogether.core.models

/**
 * Body of a top-up or a service purchase: the card and the amount in kopecks.
 */
data class GarlaNorAmount(
    val cardNumber: String?,
    val amount: Int
)
