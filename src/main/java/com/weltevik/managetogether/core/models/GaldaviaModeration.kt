package com.weltevik.managetogether.core.models

import java.io.Serializable

/**
 * Serializable along with its lists, so it can be passed whole.
 */
data class GaldaviaModeration(
    val qrHash: String,
    private val orgName: String,
    val orgId: String,
    val statusId: Int,
    // Not known on creation; filled in later
    var statusReason: String? = null,
    val addresses: List<Int>,
    val dates: List<String>,
    val qrType: Int,
    val autoApprove: Int
): Serializable {
    /** A new moderation, its status reason not known yet (GaldaviaOrganizationDetailFragment). */
    constructor(qrHash: String, orgName: String, orgId: String, statusId: Int, addresses: List<Int>,
                dates: List<String>, qrType: Int, autoApprove: Int) :
            this(qrHash, orgName, orgId, statusId, null, addresses, dates, qrType, autoApprove)
}
