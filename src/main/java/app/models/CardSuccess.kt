package app.models

import com.weltevik.managetogether.core.models.DigitalAccountCard

// Класс для успешного состояния (показываем карту)
data class CardSuccess(@JvmField val card: DigitalAccountCard) : ServiceCardState() {
    /**
     * The string names the type Success, not CardSuccess, so log output reads as
     * Success(card=...).
     */
    override fun toString(): String = "Success(card=$card)"
}
