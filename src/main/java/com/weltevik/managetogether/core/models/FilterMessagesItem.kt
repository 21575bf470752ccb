package com.weltevik.managetogether.core.models

import java.io.Serializable

/**
 * One group of the message filters (messages/filters/v2): its title and texts, and the values
 * (items) offered under its key.
 */
data class FilterMessagesItem(
    val key: String = "",
    val title: String? = null,
    val text: String = "",
    val textCompl: String = "",
    val read: Boolean = true,
    val items: List<FilterItem> = emptyList()
) : Serializable
