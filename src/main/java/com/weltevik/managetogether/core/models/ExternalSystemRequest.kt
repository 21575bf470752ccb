package com.weltevik.managetogether.core.models

import com.google.gson.annotations.SerializedName

/**
 * Body of consumed_services: which external system, and the page of its history.
 */
data class ExternalSystemRequest(
    val system: String,
    val page: Int,
    @SerializedName("per_page")
    val perPage: Int
)
