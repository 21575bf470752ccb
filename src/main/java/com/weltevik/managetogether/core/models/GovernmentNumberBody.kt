/*
 * Single-field body that Gson writes under the government_number key.
 */
package com.weltevik.managetogether.core.models

import com.google.gson.annotations.SerializedName

data class GovernmentNumberBody (
    @field:SerializedName("government_number")
    var governmentNumber: String
)
