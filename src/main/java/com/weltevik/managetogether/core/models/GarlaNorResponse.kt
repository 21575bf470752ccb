package com.weltevik.managetogether.core.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A transport card. balance and amount are in kopecks; status 1 waits for confirmation, 2 is
 * confirmed (then active tells a working virtual card from a physical one).
 */
@Parcelize
data class GarlaNorResponse(
    val cardNumber: String? = null,
    val balance: Int = 0,
    val amount: Int = 0,
    val imageUrl: String? = null,
    val status: Int = 0,
    val active: Boolean? = null,
    // 1: a card that can be shared, 2: a card with the functions panel
    val type: Int = 0
) : Parcelable {
    /** The card's number, as the add-card request reads it. */
    val number: String? get() = cardNumber
}
