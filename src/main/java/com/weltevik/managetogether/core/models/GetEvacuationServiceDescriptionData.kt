/*
 * Plain record whose system id, system name and service info map to snake_case JSON keys through
 * Gson; the @field target puts each annotation on the backing field that Gson reads.
 */
package com.weltevik.managetogether.core.models

import com.google.gson.annotations.SerializedName

data class GetEvacuationServiceDescriptionData(
    @field:SerializedName("system_id")
    var systemId: Int,

    @field:SerializedName("system_name")
    var systemName: String,

    var description: String,

    @field:SerializedName("service_info")
    var serviceInfo: String
)
