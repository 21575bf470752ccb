package com.weltevik.managetogether.core.models

/**
 * The eco action a scanned QR code stands for (qr_request_service): its fields as name -> value.
 */
data class EcoQr(
    val fields: HashMap<String, String>? = null
)
