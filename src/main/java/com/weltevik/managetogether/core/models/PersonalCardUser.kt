package com.weltevik.managetogether.core.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Класс `PersonalCardUser` предназначен для хранения:
 * информации о карточке пользователя
 *
 * @property [showButton] поле `show_button`
 * @property [isShow] поле `is_show`
 * @property [message] поле `message`
 */
data class PersonalCardUser(
    @SerializedName("is_show")
    var isShow: Boolean?,
    var message: String?,
    @SerializedName("show_button")
    var showButton: Boolean?,
): Serializable {
    /** The card's text and whether it offers to open an account, as the message lists read them. */
    val description: String? get() = message
    val canOpenAccount: Boolean? get() = showButton
    /** Whether the user has a card to show: the card button is offered then. */
    val hasCard: Boolean? get() = showButton
}
