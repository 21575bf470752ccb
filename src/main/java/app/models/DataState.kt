/*
 * Screen state carrying a loaded card; card is an alias for data.
 */
package app.models

import com.weltevik.managetogether.core.models.DigitalAccountCard

data class DataState(val data: DigitalAccountCard) : ValueBase() {
    val card get() = data
}
