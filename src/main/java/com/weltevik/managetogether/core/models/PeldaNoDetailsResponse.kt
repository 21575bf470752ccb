/*
 * Serializable details payload: qr, user data, period and status are nullable, while the addresses
 * and user address are not.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class PeldaNoDetailsResponse(
    val qr: GaldaviaQr?,
    val userData: GaldaviaUserData?,
    val orgAddresses: List<CompanyData>,
    val userAddress: String,
    val allowedPeriod: Int?,
    val status: String?
) : Serializable
