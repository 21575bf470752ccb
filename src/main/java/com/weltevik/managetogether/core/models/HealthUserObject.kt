package com.weltevik.managetogether.core.models

import com.google.gson.annotations.SerializedName

/** A digital health system of the user; its id goes into the comma-separated digitalSystems list. */
data class HealthUserObject(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String? = null
)
