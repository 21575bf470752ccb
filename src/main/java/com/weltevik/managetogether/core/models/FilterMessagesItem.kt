package com.weltevik.managetogether.core.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One filter group of the reports list: its request key, title, the name shown when nothing is
 * chosen, and its values. selectedName is what the screen shows as chosen.
 */
data class FilterMessagesItem(
    val key: String,
    val title: String? = null,
    @SerializedName("default_name")
    val defaultName: String? = null,
    val items: List<FilterItem> = listOf()
) : Serializable {
    var selectedName: String = ""
}
