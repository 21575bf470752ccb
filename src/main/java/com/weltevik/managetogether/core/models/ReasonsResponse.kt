/*
 * Bundles permissions, address, pass flags, period, reasons and two nullable time bounds; each
 * field has a default, so an empty instance can be built.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class ReasonsResponse(
    var permissions: List<ApprovedCompany> = arrayListOf(),
    var userAddress: CompanyData? = null,
    var hasUserAddress: Boolean = false,
    var hasPersonalPass: Boolean = false,
    var allowedPeriod: Int? = null,
    var reasons: List<PersonalNeedReason> = arrayListOf(),
    var nonBefore: Long? = null,
    var nonAfter: Long? = null,
) : Serializable
