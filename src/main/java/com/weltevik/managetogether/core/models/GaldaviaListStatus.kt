package com.weltevik.managetogether.core.models

import java.io.Serializable

/**
 * Id and count are nullable, so readers must handle missing values.
 */
data class GaldaviaListStatus(
    val status_id: Int?,
    val status_name: String,
    val status_color: String,
    val cnt_statuses: Int?
) : Serializable
