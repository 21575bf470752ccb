package app.welvodor

import com.weltevik.managetogether.core.models.QRDataResponse

/** The scanned code was accepted: the server's data for it. */
class QrDataState(val data: QRDataResponse?) : LoadState()
