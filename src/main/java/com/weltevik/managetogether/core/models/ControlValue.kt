/*
 * Holds an optional id and a text value, which Gson maps under the key val.
 */
package com.weltevik.managetogether.core.models

import com.google.gson.annotations.SerializedName as Localized
import java.io.Serializable

data class ControlValue(
    var id: Int? = null,
    @field:Localized("val") var value: String,
) : Serializable
