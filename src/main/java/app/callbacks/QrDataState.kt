/*
 * Wraps a `PersonalQrResponse` as a `UiState` with a fixed `toString` label.
 */
package app.callbacks

import com.weltevik.managetogether.core.models.PersonalQrResponse

data class QrDataState(
    val data: PersonalQrResponse
) : UiState() {
    override fun toString(): String = "GaldaviaQRDataState(data=$data)"
}
