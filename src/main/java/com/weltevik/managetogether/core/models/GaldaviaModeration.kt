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
): Serializable
