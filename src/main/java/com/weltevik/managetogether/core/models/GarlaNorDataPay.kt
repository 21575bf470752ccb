package com.weltevik.managetogether.core.models

/**
 * Answer of a top-up or a purchase: the page where the payment is made.
 */
data class GarlaNorDataPay(
    val paymentUrl: String? = null
)
