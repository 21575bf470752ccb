package ralteno

/** A refill the user confirmed: the amount typed (null if none), when, and the card number. */
data class ReadyDataItem(val amount: Long?, val timestamp: Long, val number: String?)
