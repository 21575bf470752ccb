package com.weltevik.managetogether.core.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One group of the message filters (messages/filters/v2): its request key, title and texts, the
 * name shown when nothing is chosen, and the values (items) offered under its key. selectedName is
 * what the screen shows as chosen.
 */
data class FilterMessagesItem(
    val key: String = "",
    val title: String? = null,
    val text: String = "",
    val textCompl: String = "",
    val read: Boolean = true,
    @SerializedName("default_name")
    val defaultName: String? = null,
    val items: List<FilterItem> = emptyList()
) : Serializable {
    var selectedName: String = ""

    /** Which sheet filter this group feeds (FilterPredicate.CATEGORY_FILTER ...); set by the screen, not sent. */
    @Transient
    var mainFilter: app.filter.ui.FilterKind? = null
}
